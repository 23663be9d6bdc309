"""The gap map: compiles every source file, listed in build/excluded-sources.txt or not, and
writes the errors per file.

Usage (from the project's root): python3 build/gap_map.py
- builds the app as it stands (mvn compile), whose classes the Java files are checked against;
- compiles every Java file with javac against those classes and the libraries;
- compiles every Kotlin file (mvn compile -Dexcludes.file=/dev/null), with the Java files beside it;
- writes build/app/target/gap-map/errors.txt (each error) and files.tsv (errors per file, most
  first), paths relative to src/main/java.
"""
import collections, glob, os, re, subprocess, sys

root = os.path.abspath(os.path.dirname(os.path.dirname(__file__)))
src = os.path.join(root, 'src/main/java')
target = os.path.join(root, 'build/app/target')
out = os.path.join(target, 'gap-map')
os.chdir(root)


def mvn(*args):
    return subprocess.run(['mvn', '-B', 'compile', *args], capture_output=True, text=True).stdout


errors = []
log = mvn()
if 'BUILD SUCCESS' not in log:
    sys.exit('the build does not compile; fix it first:\n' + log[-3000:])
os.makedirs(out, exist_ok=True)

java_files = sorted(glob.glob(os.path.join(src, '**/*.java'), recursive=True))
with open(os.path.join(out, 'java-files.txt'), 'w') as f:
    f.write('\n'.join(java_files) + '\n')
classpath = open(os.path.join(target, 'classpath.txt')).read().strip()
javac = subprocess.run(
    ['javac', '-nowarn', '-Xmaxerrs', '1000000', '-proc:none', '-d', os.path.join(out, 'classes'),
     '-cp', classpath + os.pathsep + os.path.join(target, 'classes'),
     '@' + os.path.join(out, 'java-files.txt')],
    capture_output=True, text=True).stderr
for m in re.finditer(r'^%s/(\S+\.java):(\d+): error: (.*)$' % re.escape(src), javac, flags=re.M):
    errors.append((m.group(1), int(m.group(2)), m.group(3)))

log = mvn('-Dexcludes.file=/dev/null')
seen = set()
for m in re.finditer(r'^\[ERROR\] file://\S*/target/sources/(\S+\.kt):(\d+):\d+ (.*)$', log, flags=re.M):
    e = (m.group(1), int(m.group(2)), m.group(3))
    if e not in seen:
        seen.add(e)
        errors.append(e)

with open(os.path.join(out, 'errors.txt'), 'w') as f:
    for path, line, msg in errors:
        f.write('%s:%d: %s\n' % (path, line, msg))
per_file = collections.Counter(path for path, _, _ in errors)
with open(os.path.join(out, 'files.tsv'), 'w') as f:
    for path, n in per_file.most_common():
        f.write('%d\t%s\n' % (n, path))
print('%d errors in %d files: %s' % (len(errors), len(per_file), out))
