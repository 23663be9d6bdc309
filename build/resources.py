"""Makes R and the resource apk with Debian's aapt (v1, API 29 framework).

Usage: resources.py ROOT AAR_DIR TARGET
- copies each AAR's res/ (unpacked by unpack_aars.py into AAR_DIR) and rewrites what aapt v1
  rejects: <macro> values, <id name=.../> tags, framework attributes newer than API 29, format=
  on android: attributes in declare-styleable and an attribute listed twice there, folders
  qualified -v30 and above, @id/ forward references in layouts, percent dimens;
- links ROOT/src/main/res (first, it wins) and those copies against the framework, writing
  TARGET/generated-sources/r/com/dordavel/channel/desk/android/R.java and TARGET/resources.ap_;
- writes each library's own R (the symbols of its R.txt, with the linked ids);
- writes the test config that Robolectric reads the apk and manifest from.
"""
import os, re, shutil, subprocess, sys

root, aar_dir, target = (os.path.abspath(a) for a in sys.argv[1:4])
PACKAGE = 'com.dordavel.channel.desk.android'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
NEWER_FRAMEWORK_ATTRS = ['android:lStar']
manifest = os.path.join(root, 'src/main/AndroidManifest.xml')
gen = os.path.join(target, 'generated-sources/r')
work = os.path.join(target, 'aar-res')


def xml_files(top):
    for dp, _, fn in os.walk(top):
        for f in fn:
            if f.endswith('.xml'):
                yield os.path.join(dp, f)


def rewrite(path, fn):
    s = open(path, encoding='utf-8').read()
    o = fn(s)
    if o != s:
        open(path, 'w', encoding='utf-8').write(o)


def dedupe_attrs(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        a = re.search(r'<attr name="([^"]+)"', line)
        if a and '/>' in line:
            if a.group(1) in seen:
                continue
            seen.add(a.group(1))
        out.append(line)
    return '\n'.join(out)


def fix_for_aapt1(res, macros):
    for d in os.listdir(res):
        if re.search(r'-v(3\d|[4-9]\d)\b', d):
            shutil.rmtree(os.path.join(res, d))

    def fix(s):
        s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
        for _ in range(3):
            s = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        for a in NEWER_FRAMEWORK_ATTRS:
            s = re.sub(r'\s*<attr name="%s"\s*/>' % re.escape(a), '', s)
            s = re.sub(r'\s*<item name="%s">[^<]*</item>' % re.escape(a), '', s)
            s = re.sub(r'\s%s="[^"]*"' % re.escape(a), '', s)
        s = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe_attrs, s, flags=re.S)
        s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
        s = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                   r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
        return s

    for p in xml_files(res):
        rewrite(p, fix)
        if os.path.basename(os.path.dirname(p)).startswith('layout'):
            rewrite(p, lambda s: s.replace('"@id/', '"@+id/'))


def library_res():
    """(name, package, res copy) of each AAR with resources, copied and fixed once per build."""
    libs = []
    for name in sorted(os.listdir(aar_dir)):
        res = os.path.join(aar_dir, name, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(aar_dir, name, 'AndroidManifest.xml')).read()).group(1)
        libs.append((name, pkg, os.path.join(work, name)))
    if not os.path.exists(os.path.join(work, '.done')):
        shutil.rmtree(work, ignore_errors=True)
        macros = {}
        for name, _, copy in libs:
            shutil.copytree(os.path.join(aar_dir, name, 'res'), copy)
            for p in xml_files(copy):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(p, encoding='utf-8').read()):
                    macros[m.group(1)] = m.group(2).strip()
        for _, _, copy in libs:
            fix_for_aapt1(copy, macros)
        open(os.path.join(work, '.done'), 'w').close()
    return libs


def library_r(libs):
    """Each library's R holds the symbols of its R.txt, with the ids that the app's R gives them."""
    app_r = open(os.path.join(gen, PACKAGE.replace('.', '/'), 'R.java'), encoding='utf-8').read()
    fields = {}
    for cls in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', app_r, flags=re.S):
        for f in re.finditer(r'public static final (int\[\]|int) (\w+)\s*=\s*(.*?);', cls.group(2), flags=re.S):
            fields[(cls.group(1), f.group(2))] = (f.group(1), f.group(3))
    done = set()
    for name, pkg, _ in libs:
        txt = os.path.join(aar_dir, name, 'R.txt')
        if pkg in done or pkg == PACKAGE or not os.path.exists(txt):
            continue
        done.add(pkg)
        by_type = {}
        for line in open(txt, encoding='utf-8'):
            parts = line.split()
            if len(parts) >= 3 and (parts[1], parts[2]) in fields:
                by_type.setdefault(parts[1], []).append(parts[2])
        out = ['package %s;' % pkg, '', 'public final class R {']
        for t, names in sorted(by_type.items()):
            out.append('    public static final class %s {' % t)
            for n in names:
                kind, value = fields[(t, n)]
                out.append('        public static %s %s = %s;' % (kind, n, value))
            out.append('    }')
        out.append('}')
        d = os.path.join(gen, pkg.replace('.', '/'))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, 'R.java'), 'w', encoding='utf-8').write('\n'.join(out) + '\n')


libs = library_res()
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', gen, '-M', manifest, '-I', FRAMEWORK,
       '-F', os.path.join(target, 'resources.ap_')]
project_res = os.path.join(root, 'src/main/res')
for res in [project_res] + [copy for _, _, copy in libs]:
    if os.path.isdir(res):
        cmd += ['-S', res]
subprocess.run(cmd, check=True)
library_r(libs)

config = os.path.join(target, 'test-classes/com/android/tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
    f.write('android_merged_manifest=%s\n' % manifest)
    f.write('android_custom_package=%s\n' % PACKAGE)
