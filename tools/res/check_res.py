#!/usr/bin/env python3
"""Checks that the generated R of ae.quavivik.smiles defines every R.<type>.<name> the code uses
(and the names of the first commit's R files). Usage: tools/res/check_res.py [build_dir]"""
import os, re, sys
ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), "..", ".."))
SRC = os.path.join(ROOT, "src/main/java")
T = sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target")
TYPES = ("anim animator array attr bool color dimen drawable font id integer interpolator layout menu "
         "mipmap navigation plurals raw string style styleable xml transition").split()
r = open(os.path.join(T, "generated-sources/r/ae/quavivik/smiles/R.java")).read()
defined = set()
for m in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", r, re.S):
    for f in re.finditer(r"public static (?:final )?int(?:\[\])? (\w+)", m.group(2)):
        defined.add((m.group(1), f.group(1)))
USE = re.compile(r"(?<![\w$])((?:[a-z]\w*\.)*)(R|R2|UiR)[.$](%s)\.(\w+)" % "|".join(TYPES))
used = {}
for dp, _, fs in os.walk(SRC):
    for f in fs:
        if not f.endswith((".java", ".kt")):
            continue
        p = os.path.join(dp, f)
        t = open(p, encoding="utf-8", errors="replace").read()
        if f == "R.java" or f.startswith("R$"):
            typ = f[2:-5] if f.startswith("R$") else None
            if typ:
                for n in re.findall(r"public static (?:final )?int (\w+)", t):
                    used.setdefault((typ, n), p)
            else:
                for m in re.finditer(r"static final class (\w+)\s*\{(.*?)\n\s*\}", t, re.S):
                    for n in re.findall(r"public static (?:final )?int (\w+)", m.group(2)):
                        used.setdefault((m.group(1), n), p)
            continue
        t = re.sub(r"/\*.*?\*/", " ", t, flags=re.S)
        t = re.sub(r"(?m)(^|[^:\"])//[^\n]*", r"\1", t)
        for m in USE.finditer(t):
            if m.group(1).startswith(("android.", "com.google.android.material.", "androidx.")):
                continue
            used.setdefault((m.group(3), m.group(4)), p)
        for m in re.finditer(r"^import\s+[\w.]+\.R\.(%s)\s*;?\s*$" % "|".join(TYPES), t, re.M):
            for n in re.findall(r"(?<![\w.])%s\.(\w+)" % m.group(1), t):
                used.setdefault((m.group(1), n), p)
missing = sorted(k for k in used if k not in defined)
for typ, n in missing:
    print("MISSING %s.%s  (%s)" % (typ, n, os.path.relpath(used[(typ, n)], SRC)))
print("used %d, missing %d" % (len(used), len(missing)))
# the other packages' R must be the same classes
for pkg in ("ae/quavivik/smiles/ui", "com/ixtatro/shoppercore", "com/sendbird/uikit"):
    p = os.path.join(T, "generated-sources/r", pkg, "R.java")
    print(pkg, "ok" if os.path.exists(p) else "NO R.java")
