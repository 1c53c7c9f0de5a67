#!/usr/bin/env python3
"""Copies an AAR's res/ into a folder that Debian's aapt (the old aapt, with API 29's framework) reads.

AARs are built for aapt2. Their values files use forms that aapt rejects: <id name=".."/> where aapt
wants <item type="id" name=".."/>, <macro> (new in aapt2; its value is put where @macro/ names it),
an attribute named twice in one declare-styleable or given a format there though it is the framework's,
an id that only a layout declares with @+id but another file names first, a dimen given as a percentage, and framework attributes newer than API 29 (android:lStar and the like). Those
forms are rewritten or left out (in other XML files, such an attribute alone); everything else is copied as it is. Folders for API levels over 29
(values-v31 and so on) are left out, since their contents name what that framework lacks.

A framework attribute taken out of a declare-styleable is written to REMOVED_LIST ("styleable attr"
lines), so that r-restore.py can put it back into the generated R.

usage: aapt-res.py FRAMEWORK_ATTRS_FILE SRC_RES DEST_RES REMOVED_LIST
"""
import os
import re
import shutil
import sys
import xml.etree.ElementTree as ET

known = set(open(sys.argv[1]).read().split())
src, dest = sys.argv[2], sys.argv[3]
removed = open(sys.argv[4], 'a')
ANDROID = '{http://schemas.android.com/apk/res/android}'
macros = {}
for folder in os.listdir(src):
    if folder.startswith('values'):
        for name in os.listdir(os.path.join(src, folder)):
            for element in ET.parse(os.path.join(src, folder, name)).getroot().iter('macro'):
                macros[element.get('name')] = (element.text or '').strip()


def expand(text):
    for _ in range(10):
        text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def too_new(folder):
    m = re.search(r'-v(\d+)(-|$)', folder)
    return m is not None and int(m.group(1)) > 29


def unknown_android_attr(name):
    return name is not None and name.startswith('android:') and name[8:] not in known


def fix_values(path, out):
    ET.register_namespace('android', ANDROID[1:-1])
    tree = ET.parse(path)
    root = tree.getroot()
    for parent in list(root.iter()):
        for child in list(parent):
            if child.tag == 'id':
                child.tag = 'item'
                child.set('type', 'id')
            elif child.tag == 'macro':
                parent.remove(child)
            elif child.tag == 'item' and unknown_android_attr(child.get('name')):
                parent.remove(child)
            elif child.tag == 'attr' and parent.tag == 'declare-styleable' and unknown_android_attr(child.get('name')):
                removed.write('%s %s\n' % (parent.get('name').replace('.', '_'), child.get('name')[8:]))
                parent.remove(child)
            elif child.tag == 'attr' and parent.tag == 'declare-styleable' and child.get('name', '').startswith('android:'):
                child.attrib.pop('format', None)
                child.clear() if len(child) else None
                child.set('name', child.get('name'))
            if child.tag == 'dimen' and (child.text or '').strip().endswith('%'):
                child.tag = 'item'
                child.set('type', 'dimen')
                child.set('format', 'fraction')
            if child.text and '@macro/' in child.text:
                child.text = expand(child.text)
        if parent.tag == 'declare-styleable':
            seen = set()
            for child in list(parent):
                if child.get('name') in seen:
                    parent.remove(child)
                seen.add(child.get('name'))
    tree.write(out, encoding='utf-8', xml_declaration=True)


def strip_unknown(path, out):
    """Writes the XML file with framework attributes that API 29 lacks taken out and macros expanded;
    False if it had neither."""
    text = open(path, encoding='utf-8', errors='replace').read()
    if '@macro/' in text:
        text = expand(text)
        open(out, 'w', encoding='utf-8').write(text)
        path = out
    elif not any(name not in known for name in re.findall(r'android:(\w+)=', text) + re.findall(r'\?android:attr/(\w+)', text)):
        return False
    ET.register_namespace('android', ANDROID[1:-1])
    for prefix, uri in re.findall(r'xmlns:(\w+)="([^"]+)"', text):
        ET.register_namespace(prefix, uri)
    tree = ET.parse(path)
    for element in tree.getroot().iter():
        for key, value in list(element.attrib.items()):
            if (key.startswith(ANDROID) and key[len(ANDROID):] not in known) or \
                    (value.startswith('?android:attr/') and value[14:] not in known):
                del element.attrib[key]
    tree.write(out, encoding='utf-8', xml_declaration=True)
    return True


declared, named = set(), set()
for folder in os.listdir(src):
    if too_new(folder):
        continue
    os.makedirs(os.path.join(dest, folder), exist_ok=True)
    for name in os.listdir(os.path.join(src, folder)):
        path, out = os.path.join(src, folder, name), os.path.join(dest, folder, name)
        if name.endswith('.xml'):
            text = open(path, encoding='utf-8', errors='replace').read()
            declared.update(re.findall(r'<(?:id|item type="id") name="(\w+)"', text))
            declared.update(re.findall(r'<item name="(\w+)" type="id"', text))
            named.update(re.findall(r'@\+?id/(\w+)', text))
        if folder.startswith('values') and name.endswith('.xml'):
            fix_values(path, out)
        elif name.endswith('.xml') and strip_unknown(path, out):
            continue
        else:
            shutil.copyfile(path, out)

missing = sorted(named - declared)
if missing:
    os.makedirs(os.path.join(dest, 'values'), exist_ok=True)
    with open(os.path.join(dest, 'values', 'aapt-ids.xml'), 'w') as f:
        f.write('<resources>\n' + ''.join('<item type="id" name="%s"/>\n' % n for n in missing) + '</resources>\n')
