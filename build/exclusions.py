"""Makes build/excluded-sources.txt anew: starts from an empty list, compiles, adds each file that
an error names, and repeats until the rest compiles. A file that compiles leaves the list.

Usage (from the project's root): python3 build/exclusions.py
"""
import os, re, subprocess, sys

root = os.path.abspath(os.path.dirname(os.path.dirname(__file__)))
listed = os.path.join(root, 'build/excluded-sources.txt')
os.chdir(root)
before = set(open(listed).read().split())
excluded = set()
open(listed, 'w').close()
for i in range(1, 60):
    log = subprocess.run(['mvn', '-B', 'compile'], capture_output=True, text=True).stdout
    if 'BUILD SUCCESS' in log:
        break
    failed = set(re.findall(r'/target/sources/(\S+?\.(?:kt|java))[:\[]', log))
    print('pass %d: %d files with errors' % (i, len(failed)), flush=True)
    if not failed:
        sys.exit('the build fails without naming a file:\n' + log[-3000:])
    excluded |= failed
    with open(listed, 'w') as f:
        f.write(''.join(p + '\n' for p in sorted(excluded)))
print('%d files stay out; %d left the list, %d joined it' %
      (len(excluded), len(before - excluded), len(excluded - before)))
