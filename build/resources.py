"""Makes R and the resource apk with Debian's aapt (v1, API 29 framework).

Usage: resources.py ROOT AAR_DIR TARGET
- copies each AAR's res/ (unpacked by unpack_aars.py into AAR_DIR) and rewrites what aapt v1
  rejects: <macro> values, <id name=.../> tags, framework attributes newer than API 29, format=
  on android: attributes in declare-styleable and an attribute listed twice there, folders
  qualified -v30 and above, @id/ forward references in layouts, percent dimens;
- links ROOT/src/main/res (first, it wins) and those copies against the framework, writing
  TARGET/generated-sources/r/com/dordavel/channel/desk/android/R.java and TARGET/resources.ap_,
  which also holds ROOT/src/main/assets and the marked script of the markdown viewer's page;
- aapt v1 insists that attr is the first type (0x7f01), while res/values/public.xml fixes the ids
  that the code holds as numbers, where attr is another type: it links a copy of ROOT/src/main/res
  whose public.xml has the two type bytes swapped, then swaps them back in R.java and in the apk's
  resources.arsc and compiled XML files;
- writes each library's own R (the symbols of its R.txt, with the linked ids);
- writes the test config that Robolectric reads the apk and manifest from.
"""
import os, re, shutil, struct, subprocess, sys, zipfile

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
    stamp = os.path.join(work, '.done')
    names = '\n'.join(name for name, _, _ in libs)
    if not os.path.exists(stamp) or open(stamp).read() != names:
        shutil.rmtree(work, ignore_errors=True)
        macros = {}
        for name, _, copy in libs:
            shutil.copytree(os.path.join(aar_dir, name, 'res'), copy)
            for p in xml_files(copy):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(p, encoding='utf-8').read()):
                    macros[m.group(1)] = m.group(2).strip()
        for _, _, copy in libs:
            fix_for_aapt1(copy, macros)
        open(stamp, 'w').write(names)
    return libs


def restore_newer_attrs(fields, libs):
    """Puts the framework attributes that the copies lost (NEWER_FRAMEWORK_ATTRS) back into the
    libraries' styleables, so that their index fields exist; the runtime framework knows them."""
    newer = {'android_' + a.split(':')[1] for a in NEWER_FRAMEWORK_ATTRS}
    arrays, indices = {}, {}
    for name, _, _ in libs:
        txt = os.path.join(aar_dir, name, 'R.txt')
        styleable = None
        for line in open(txt, encoding='utf-8') if os.path.exists(txt) else []:
            m = re.match(r'int\[\] styleable (\w+) \{(.*)\}', line)
            if m:
                styleable = m.group(1)
                arrays.setdefault(styleable, []).append([int(x, 16) for x in re.findall(r'0x[0-9a-f]+', m.group(2))])
                continue
            m = re.match(r'int styleable (\w+) (\d+)', line)
            if m and styleable and m.group(1).startswith(styleable + '_'):
                indices.setdefault(styleable, {})[m.group(1)] = int(m.group(2))
    for styleable, index in indices.items():
        lost = {n: i for n, i in index.items() if n[len(styleable) + 1:] in newer and ('styleable', n) not in fields}
        if not lost or ('styleable', styleable) not in fields:
            continue
        old = [int(x, 16) for x in re.findall(r'0x[0-9a-f]+', fields[('styleable', styleable)][1])]
        ids = {n: old[int(fields[('styleable', n)][1])] for n in index if ('styleable', n) in fields}
        for n, i in lost.items():
            ids[n] = next(a[i] for a in arrays[styleable] if i < len(a) and 0 < a[i] < 0x7f000000)
        new = sorted(set(old) | set(ids.values()))
        fields[('styleable', styleable)] = ('int[]', '{ %s }' % ', '.join('0x%08x' % v for v in new))
        for n, rid in ids.items():
            fields[('styleable', n)] = ('int', str(new.index(rid)))


def library_r(libs):
    """Each library's R holds the symbols of its R.txt, with the ids that the app's R gives them."""
    app_r = open(os.path.join(gen, PACKAGE.replace('.', '/'), 'R.java'), encoding='utf-8').read()
    fields = {}
    for cls in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', app_r, flags=re.S):
        for f in re.finditer(r'public static final (int\[\]|int) (\w+)\s*=\s*(.*?);', cls.group(2), flags=re.S):
            fields[(cls.group(1), f.group(2))] = (f.group(1), f.group(3))
    restore_newer_attrs(fields, libs)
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


def attr_type_id(res):
    """The type byte that public.xml gives attr (1 when it gives none)."""
    public = os.path.join(res, 'values', 'public.xml')
    if os.path.exists(public):
        m = re.search(r'<public type="attr" name="[^"]+" id="0x7f(\w\w)', open(public, encoding='utf-8').read())
        if m:
            return int(m.group(1), 16)
    return 1


def swapper(t):
    """A function that swaps type bytes 1 and t in an id of the app's package."""
    def swap(v):
        if v >> 24 == 0x7f and (v >> 16) & 0xff in (1, t):
            return (v & 0xff00ffff) | ((1 + t - ((v >> 16) & 0xff)) << 16)
        return v
    return swap


REFERENCE_TYPES = (0x01, 0x02, 0x07, 0x08)  # Res_value: reference, attribute, dynamic ones


def swap_value(b, at, swap):
    if b[at + 3] in REFERENCE_TYPES:
        struct.pack_into('<I', b, at + 4, swap(struct.unpack_from('<I', b, at + 4)[0]))


def swap_id(b, at, swap):
    struct.pack_into('<I', b, at, swap(struct.unpack_from('<I', b, at)[0]))


def swap_arsc(b, t, swap):
    """Swaps the type bytes in resources.arsc: type names, spec and type chunk ids, values, bags."""
    pos = struct.unpack_from('<H', b, 2)[0]
    while pos < len(b):
        ctype, hsize, size = struct.unpack_from('<HHI', b, pos)
        if ctype == 0x0200:  # package
            type_strings = pos + struct.unpack_from('<I', b, pos + 268)[0]
            offsets = type_strings + struct.unpack_from('<H', b, type_strings + 2)[0]
            a, c = struct.unpack_from('<I', b, offsets)[0], struct.unpack_from('<I', b, offsets + 4 * (t - 1))[0]
            struct.pack_into('<I', b, offsets, c)
            struct.pack_into('<I', b, offsets + 4 * (t - 1), a)
            child = pos + hsize
            while child < pos + size:
                ctype2, hsize2, size2 = struct.unpack_from('<HHI', b, child)
                if ctype2 in (0x0201, 0x0202) and b[child + 8] in (1, t):
                    b[child + 8] = 1 + t - b[child + 8]
                if ctype2 == 0x0201:  # type: its entries
                    count, start = struct.unpack_from('<II', b, child + 12)
                    for i in range(count):
                        off = struct.unpack_from('<I', b, child + hsize2 + 4 * i)[0]
                        if off == 0xffffffff:
                            continue
                        e = child + start + off
                        esize, eflags = struct.unpack_from('<HH', b, e)
                        if eflags & 1:  # a bag: parent, then (name, value) pairs
                            swap_id(b, e + 8, swap)
                            n = struct.unpack_from('<I', b, e + 12)[0]
                            m = e + esize
                            for _ in range(n):
                                swap_id(b, m, swap)
                                swap_value(b, m + 4, swap)
                                m += 12
                        else:
                            swap_value(b, e + esize, swap)
                child += size2
        pos += size


def swap_xml(b, swap):
    """Swaps the type bytes in a compiled XML file: its resource map and attribute values."""
    pos = struct.unpack_from('<H', b, 2)[0]
    while pos < len(b):
        ctype, hsize, size = struct.unpack_from('<HHI', b, pos)
        if ctype == 0x0180:  # resource map
            for at in range(pos + hsize, pos + size, 4):
                swap_id(b, at, swap)
        elif ctype == 0x0102:  # start element
            ext = pos + hsize
            start, asize, count = struct.unpack_from('<HHH', b, ext + 8)
            for i in range(count):
                swap_value(b, ext + start + i * asize + 12, swap)
        elif ctype == 0x0104:  # cdata
            swap_value(b, pos + hsize + 4, swap)
        pos += size


def swap_apk(apk, t):
    swap = swapper(t)
    with zipfile.ZipFile(apk) as z:
        entries = [(i, z.read(i)) for i in z.infolist()]
    with zipfile.ZipFile(apk, 'w') as z:
        for info, data in entries:
            b = bytearray(data)
            if info.filename == 'resources.arsc':
                swap_arsc(b, t, swap)
            elif info.filename.endswith('.xml') and b[:4] == b'\x03\x00\x08\x00':
                swap_xml(b, swap)
            z.writestr(info, bytes(b))


def swap_r(path, t):
    swap = swapper(t)
    s = open(path, encoding='utf-8').read()
    s = re.sub(r'0x7f[0-9a-f]{6}', lambda m: '0x%08x' % swap(int(m.group(0), 16)), s)
    open(path, 'w', encoding='utf-8').write(s)


libs = library_res()
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk = os.path.join(target, 'resources.ap_')
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', gen, '-M', manifest, '-I', FRAMEWORK, '-F', apk]
project_res = os.path.join(root, 'src/main/res')
assets = os.path.join(target, 'assets')
shutil.rmtree(assets, ignore_errors=True)
shutil.copytree(os.path.join(root, 'src/main/assets'), assets)
# The markdown viewer's page renders with the marked package, which the pom unpacks into TARGET/webjars.
for dp, _, fn in os.walk(os.path.join(target, 'webjars')):
    if 'marked.umd.js' in fn:
        shutil.copy(os.path.join(dp, 'marked.umd.js'), os.path.join(assets, 'markdown'))
cmd += ['-A', assets]
attr_type = attr_type_id(project_res)
if attr_type != 1:
    copy = os.path.join(target, 'app-res')
    shutil.rmtree(copy, ignore_errors=True)
    shutil.copytree(project_res, copy)
    swap = swapper(attr_type)
    rewrite(os.path.join(copy, 'values', 'public.xml'),
            lambda s: re.sub(r'0x7f[0-9a-f]{6}', lambda m: '0x%08x' % swap(int(m.group(0), 16)), s))
    project_res = copy
for res in [project_res] + [copy for _, _, copy in libs]:
    if os.path.isdir(res):
        cmd += ['-S', res]
subprocess.run(cmd, check=True)
if attr_type != 1:
    swap_r(os.path.join(gen, PACKAGE.replace('.', '/'), 'R.java'), attr_type)
    swap_apk(apk, attr_type)
library_r(libs)

config = os.path.join(target, 'test-classes/com/android/tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
    f.write('android_merged_manifest=%s\n' % manifest)
    f.write('android_custom_package=%s\n' % PACKAGE)
