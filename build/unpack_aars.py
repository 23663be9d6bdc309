"""Unpacks the AARs that Maven copied to TARGET/aar-files: the classes (and Kotlin module files) of
classes.jar and libs/*.jar into TARGET/classes (the libs module's jar), res/, R.txt and AndroidManifest.xml into TARGET/aar/NAME/."""
import io, os, shutil, sys, zipfile

target = sys.argv[1]
classes = os.path.join(target, 'classes')
stamp = os.path.join(target, 'aar', '.done')
names = sorted(os.listdir(os.path.join(target, 'aar-files')))
# The stamp lists the AARs unpacked; a changed list (a library added or removed) unpacks anew,
# from empty folders.
if os.path.exists(stamp) and open(stamp).read() == '\n'.join(names):
    sys.exit(0)
shutil.rmtree(os.path.join(target, 'aar'), ignore_errors=True)
shutil.rmtree(classes, ignore_errors=True)
for name in names:
    with zipfile.ZipFile(os.path.join(target, 'aar-files', name)) as aar:
        out = os.path.join(target, 'aar', name[:-len('.aar')])
        for entry in aar.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for e in jar.namelist():
                        if (e.endswith('.class') or e.endswith('.kotlin_module')) and not os.path.exists(os.path.join(classes, e)):
                            jar.extract(e, classes)
            elif entry.startswith('res/') or entry in ('AndroidManifest.xml', 'R.txt'):
                aar.extract(entry, out)
open(stamp, 'w').write('\n'.join(names))
