#!/usr/bin/env python3
"""Lists the resource references of src/main/java, to check src/main/res against.

usage: list-r-refs.py [refs|missing|lookups] [src-dir] [res-dir]
  refs     every R.<type>.<name> the code names (app R, and library R classes that aapt fills from the
           app's own table), one "type name file..." line each
  missing  the references that src/main/res does not define (ids, styleables and library resources
           that aapt reads from the AARs are not checked against the AARs: run aapt for those)
  lookups  per file: the layouts it inflates and the ids it looks up, with the type each lookup is
           cast to where the line shows one (a help for writing layouts, not a parser)
"""
import os
import re
import sys
import xml.etree.ElementTree as ET

APP_R = ("ixvelio.app.remove.R", "com.karumi.dexter.R", "com.inmobi.ads.R")
REF = re.compile(r"(?<![A-Za-z0-9_])((?:[a-z][a-z0-9_]*\.)+R|R)\.([a-z]+)\.([A-Za-z0-9_]+)")
CAST = [
    re.compile(r"\((\w+(?:\.\w+)*)\)\s*(?:androidx\.viewbinding\.)?ViewBindings\.findChildViewById"),
    re.compile(r"\((\w+(?:\.\w+)*)\)\s*[\w.]*findViewById"),
    re.compile(r"(?:findChildViewById|findViewById|requireChild|requireViewById)<(\w+(?:\.\w+)*)>"),
    re.compile(r"\bas\??\s+(\w+(?:\.\w+)*)\??"),
    re.compile(r"val\s+\w+\s*:\s*(\w+(?:\.\w+)*)\?\s*="),
]


def sources(src):
    for d, _, files in os.walk(src):
        for f in sorted(files):
            if f.endswith((".java", ".kt")):
                yield os.path.join(d, f)


def app_refs(path):
    text = open(path, encoding="utf-8").read()
    lines = text.splitlines()
    pkg = re.search(r"^package\s+([\w.]+)", text, re.M)
    pkg = pkg.group(1) if pkg else ""
    imported = set(re.findall(r"^import\s+([\w.]+\.R)\s*;?\s*$", text, re.M))
    bare_is_app = pkg == "ixvelio.app.remove" or bool(imported & set(APP_R))
    for n, line in enumerate(lines, 1):
        # "id = R.id.x;" followed by the cast lookup on the next line
        if re.search(r"\w\s*=\s*(?:[\w.]+\.)?R\.id\.\w+;?\s*$", line) and n < len(lines) and "R.id." not in lines[n]:
            line = line + " " + lines[n]
        for m in REF.finditer(line):
            owner, rtype, name = m.groups()
            if owner == "R" and not bare_is_app:
                continue
            if owner != "R" and owner not in APP_R:
                continue
            yield n, line, rtype, name


def defined(res):
    have = set()
    if not os.path.isdir(res):
        return have
    for d in os.listdir(res):
        full = os.path.join(res, d)
        base = d.split("-")[0]
        for f in os.listdir(full):
            if base != "values":
                have.add((base, os.path.splitext(f.split(".9.")[0])[0]))
                if f.endswith(".xml"):
                    try:
                        for el in ET.parse(os.path.join(full, f)).iter():
                            for k, v in el.attrib.items():
                                if k.endswith("}id") and v.startswith("@+id/"):
                                    have.add(("id", v[5:]))
                    except ET.ParseError:
                        pass
                continue
            for el in ET.parse(os.path.join(full, f)).getroot():
                kind = el.tag
                name = el.get("name")
                if kind == "item":
                    kind = el.get("type")
                elif kind in ("string-array", "integer-array"):
                    kind = "array"
                elif kind == "declare-styleable":
                    have.add(("styleable", name))
                    for a in el:
                        have.add(("styleable", name + "_" + a.get("name").replace("android:", "android_")))
                    continue
                if kind == "public":
                    continue
                if name:
                    have.add((kind, name.replace(".", "_")))
    return have


def main():
    mode = sys.argv[1] if len(sys.argv) > 1 else "refs"
    src = sys.argv[2] if len(sys.argv) > 2 else "src/main/java"
    res = sys.argv[3] if len(sys.argv) > 3 else "src/main/res"
    refs = {}
    for path in sources(src):
        rel = os.path.relpath(path, src)
        if mode == "lookups":
            layouts, ids = [], {}
            for n, line, rtype, name in app_refs(path):
                if rtype == "layout" and name not in layouts:
                    layouts.append("%d:%s" % (n, name))
                elif rtype == "id":
                    casts = ids.setdefault(name, [n])
                    cast = next((m.group(1) for c in CAST for m in [c.search(line)] if m), None)
                    if cast and cast not in casts:
                        casts.append(cast)
            if layouts or ids:
                print("== %s\n  layouts: %s\n  ids: %s" % (rel, " ".join(layouts), " ".join(
                    "%d:%s:%s" % (c[0], k, "/".join(c[1:]) or "?") for k, c in ids.items())))
            continue
        for _, _, rtype, name in app_refs(path):
            refs.setdefault((rtype, name), set()).add(rel)
    if mode == "lookups":
        return
    have = defined(res) if mode == "missing" else set()
    for (rtype, name), files in sorted(refs.items()):
        if mode == "missing" and ((rtype, name) in have or rtype in ("attr",)):
            continue
        print(rtype, name, " ".join(sorted(files)))


if __name__ == "__main__":
    main()
