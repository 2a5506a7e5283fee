#!/usr/bin/env python3
"""Recomputes left-out.txt: starts from the files that always stay out (the R$*.java files), builds the
app, adds each file that has a compile error with its first error as the reason, and repeats until the
build compiles (with --add-only it keeps the list as it stands and only adds). Run from the checkout's root after `mvn -B -q install -N` and a libs build
(`mvn -B -q compile` once does both): python3 build-tools/update-left-out.py"""
import os, re, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
left_out = os.path.join(root, 'left-out.txt')


def build():
    r = subprocess.run(['mvn', '-B', '-o', '-q', 'compile', '-pl', 'app'], cwd=root, capture_output=True, text=True)
    return r.returncode, r.stdout + r.stderr


def reason(path, line, msg):
    try:
        src = open(path).read().split('\n')[int(line) - 1].strip()
    except (OSError, IndexError, ValueError):
        src = ''
    m = re.match(r'import (?:static )?([\w.]+)', src)
    if m:
        return 'needs ' + m.group(1)
    for pattern in (r"Unresolved reference '([^']+)'",
                    r"cannot find symbol.*?symbol:\s+(?:class|variable|method)\s+(\S+)",
                    r"package (\S+) does not exist"):
        m = re.search(pattern, msg, re.S)
        if m:
            return 'needs ' + m.group(1)
    return msg.strip().split('\n')[0][:140]


def main():
    lines = open(left_out).read().split('\n')
    if '--add-only' not in sys.argv:
        open(left_out, 'w').write('\n'.join(l for l in lines if l.startswith('#') or 'stands beside the R' in l
                                            or ': second copy of ' in l or ': stays out: ' in l) + '\n')
    while True:
        rc, out = build()
        errors = {}
        for m in re.finditer(r"^\[ERROR\] (?:e: )?file://(/\S+?/filtered-src/\S+?\.(?:kt|java)):(\d+):(\d+) (.*)$", out, re.M):
            errors.setdefault(m.group(1), (m.group(2), m.group(4)))
        for m in re.finditer(r"^\[ERROR\] (/\S+?/filtered-src/\S+?\.java):\[(\d+),(\d+)\] (.*(?:\n  symbol:.*)?)", out, re.M):
            errors.setdefault(m.group(1), (m.group(2), m.group(4)))
        print(f'{len(errors)} files with errors', flush=True)
        if rc == 0:
            return 0
        if not errors:
            print(out[-3000:])
            return 1
        with open(left_out, 'a') as f:
            for path, (line, msg) in sorted(errors.items()):
                f.write(path.split('/filtered-src/')[-1] + ': ' + reason(path, line, msg) + '\n')


if __name__ == '__main__':
    sys.exit(main())
