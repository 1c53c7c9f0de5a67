#!/usr/bin/env python3
"""Puts back into the generated R classes the framework attributes that aapt-res.py took out of
declare-styleables because API 29's framework, which aapt compiles against, lacks them.

Library code reads them by index (R.styleable.ColorStateListItem_android_lStar): each goes back into
its styleable's array at its place in id order, with its id from the android-all that Robolectric
runs, and the styleable's index constants are renumbered to match.

usage: r-restore.py REMOVED_LIST ANDROID_ALL_JAR GENERATED_R_DIR
"""
import os
import re
import subprocess
import sys

removed = {}
for line in open(sys.argv[1]):
    styleable, attr = line.split()
    removed.setdefault(styleable, set()).add(attr)
if not removed:
    sys.exit(0)
javap = subprocess.run(['javap', '-constants', '-classpath', sys.argv[2], 'android.R$attr'],
                       capture_output=True, text=True, check=True).stdout
ids = {m.group(1): int(m.group(2)) for m in re.finditer(r'int (\w+) = (-?\d+);', javap)}

ARRAY = re.compile(r'public static final int\[\] (\w+) = \{([^}]*)\};')
CONST = re.compile(r'public static final int (\w+) = (\d+);')


def patch(text):
    out, pos = [], 0
    arrays = list(ARRAY.finditer(text))
    for n, match in enumerate(arrays):
        name = match.group(1)
        end = arrays[n + 1].start() if n + 1 < len(arrays) else len(text)
        wanted = [a for a in sorted(removed.get(name, ())) if a in ids]
        if not wanted:
            continue
        old = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', match.group(2))]
        section = text[match.end():end]
        consts = {c.group(1): old[int(c.group(2))] for c in CONST.finditer(section)
                  if c.group(1).startswith(name + '_') and int(c.group(2)) < len(old)}
        for attr in wanted:
            consts.setdefault('%s_android_%s' % (name, attr), ids[attr])
        order = sorted(set(consts.values()))
        index = {v: i for i, v in enumerate(order)}
        body = ', '.join('0x%08x' % v for v in order)
        section = CONST.sub(lambda c: 'public static final int %s = %d;' % (c.group(1), index[consts[c.group(1)]])
                            if c.group(1) in consts else c.group(0), section)
        added = ''.join('        public static final int %s_android_%s = %d;\n' % (name, a, index[ids[a]])
                        for a in wanted if '%s_android_%s' % (name, a) not in section)
        out.append(text[pos:match.start()])
        out.append('public static final int[] %s = {\n            %s\n        };\n%s' % (name, body, added))
        out.append(section)
        pos = end
    out.append(text[pos:])
    return ''.join(out)


for folder, _, files in os.walk(sys.argv[3]):
    for f in files:
        if f == 'R.java':
            path = os.path.join(folder, f)
            text = open(path).read()
            patched = patch(text)
            if patched != text:
                open(path, 'w').write(patched)
