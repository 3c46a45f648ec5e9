#!/usr/bin/env python3
"""Remakes tools/left-out.txt: compiles (into target-left-out/) with only the numbered copies left
out, adds every file that has a compile error to the list and compiles again, until the build
passes; then writes the list, whole folders where every file of one is left out.
Usage: python3 tools/left_out.py   (takes a while: one Maven build a round)"""
import fnmatch, os, re, subprocess, sys

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), ".."))
SRC = os.path.join(ROOT, "src/main/java")
BUILD = os.path.join(ROOT, "target-left-out")
LIST = os.path.join(ROOT, "tools/left-out.txt")
WORK = os.path.join(BUILD, "left-out.txt")
HEADER = """# Files of src/main/java that the build leaves out (tools/prepare.py reads this list).
# A line is a path relative to src/main/java: a folder ending in "/", or a file glob.
# The reasons are in README.md; the list shrinks as parts come to compile (tools/left_out.py remakes it).
# Every file left out failed to compile when the list was made, or uses one that did;
# the numbered copies (A.2.kt ...) stay out while their first copy is built.
"""
GLOBS = ["*.[0-9].kt", "*.[0-9][0-9].kt", "*.[0-9].java",
         # the numbered copy that its callers match, built in place of its first copy
         "!ae/quavivik/smiles/foodorder/RestaurantClickAction.2.kt",
         "ae/quavivik/smiles/foodorder/RestaurantClickAction.kt"]


def compile_round(excluded):
    os.makedirs(BUILD, exist_ok=True)
    with open(WORK, "w") as f:
        f.write("\n".join(GLOBS + sorted(excluded)) + "\n")
    r = subprocess.run(["mvn", "-B", "-ntp", "compile", f"-Dbuild.dir={BUILD}", f"-Dleft.out={WORK}"],
                       cwd=ROOT, capture_output=True, text=True)
    log = r.stdout + r.stderr
    src = re.escape(os.path.join(BUILD, "src") + "/")
    return r.returncode, set(re.findall(r"\[ERROR\] (?:file://)?" + src + r"(\S+?\.(?:kt|java))", log)), log


def compress(excluded):
    files = []
    for dp, _, fs in os.walk(SRC):
        files += [os.path.relpath(os.path.join(dp, f), SRC) for f in fs if f.endswith((".kt", ".java"))]
    def out(f):
        base = os.path.basename(f)
        return (f in excluded or base == "R.java" or base.startswith("R$")
                or (any(fnmatch.fnmatchcase(f, g) for g in GLOBS) and "!" + f not in GLOBS))
    lines = []
    def walk(d):
        inside = [f for f in files if f.startswith(d)]
        if d and inside and all(out(f) for f in inside):
            lines.append(d); return
        subs = sorted({f[len(d):].split("/")[0] + "/" for f in inside if "/" in f[len(d):]})
        for s in subs:
            walk(d + s)
        lines.extend(sorted(f for f in inside if "/" not in f[len(d):] and f in excluded))
    walk("")
    return lines


def main():
    excluded = set()
    for i in range(40):
        rc, failed, log = compile_round(excluded)
        if rc == 0:
            break
        if not failed - excluded:
            rc, failed, log = compile_round(excluded)   # once more: a compiler crash isn't a file's fault
            if rc == 0:
                break
        if not failed - excluded:
            sys.stderr.write(log[-3000:])
            sys.exit("left_out: the build fails outside the sources")
        excluded |= failed
        print(f"left_out: round {i}: {len(failed)} files with errors", flush=True)
    with open(LIST, "w") as f:
        f.write(HEADER + "\n".join(GLOBS + compress(excluded)) + "\n")
    print(f"left_out: {len(excluded)} files left out")


if __name__ == "__main__":
    main()
