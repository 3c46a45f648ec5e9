#!/usr/bin/env python3
"""Makes Hilt's root component after the main compile (Maven runs it at process-classes).

The first commit holds Hilt's generated component interfaces, split into one file per nested
class (control/AppControl_HiltComponents$*.java), but not their implementation
DaggerAppControl_HiltComponents$SingletonC, which Hilt_AppControl builds. This step runs
dagger-compiler 2.49 over those files, the way Hilt's Gradle build would at the app's root:

- the component files are kept out of the main compile (tools/prepare.py), and Hilt_AppControl
  compiles there against a placeholder of the root component, which this step replaces;
- each module or injector that they list and that the build leaves out (no class file) is dropped
  from the copy compiled here, and so is each entry of tools/hilt-left-out.txt, with its reason;
- modules whose @Provides factories the tree lacks are handed to Dagger by class name, so that it
  writes them; the rest of the tree's generated factories are used as they are;
- the generated component is compiled into the classes folder beside the rest.

Usage: hilt_root.py <build dir> [--remake]. With --remake it runs Dagger until it passes, adds the
entry that each error names to tools/hilt-left-out.txt, and prints what it dropped.
"""
import os
import re
import shutil
import subprocess
import sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SOURCE_ROOTS = [os.path.join(BASE, "src/main/java"), os.path.join(BASE, "stubs/java")]
CONTROL = "ae/quavivik/smiles/control"
LEFT_OUT = os.path.join(BASE, "tools/hilt-left-out.txt")
PROCESSOR_POM = os.path.join(BASE, "tools/hilt/pom.xml")


def app_type(fqn):
    """True for a type of this tree (its package has sources here), whose class file must exist."""
    pkg = fqn.rsplit(".", 1)[0].replace(".", "/")
    return any(os.path.isdir(os.path.join(root, pkg)) for root in SOURCE_ROOTS)


def class_file(classes, fqn):
    parts = fqn.split(".")
    i = next((n for n, p in enumerate(parts) if p[:1].isupper()), len(parts) - 1)
    return os.path.join(classes, *parts[:i], "$".join(parts[i:]) + ".class")


def resolve(name, imports, pkg):
    head, _, rest = name.partition(".")
    if head in imports:
        return imports[head] + ("." + rest if rest else "")
    if head[:1].islower():
        return name
    return pkg + "." + name


def left_out_entries():
    if not os.path.exists(LEFT_OUT):
        return set()
    return {line.split("#")[0].strip() for line in open(LEFT_OUT)} - {""}


def filter_component(text, classes, own, dropped_by_list, report):
    """Drops the modules and supertypes that aren't built or that the list names."""
    pkg = re.search(r"^package ([\w.]+);", text, re.M).group(1)
    imports = {m.group(1).rsplit(".", 1)[1]: m.group(1)
               for m in re.finditer(r"^import ([\w.$]+);", text, re.M)}

    def keep(name):
        fqn = resolve(name, imports, pkg)
        if fqn.rsplit(".", 1)[-1] in own or fqn in own:
            return True
        if fqn in dropped_by_list:
            report.append((fqn, "tools/hilt-left-out.txt"))
            return False
        if app_type(fqn) and not os.path.exists(class_file(classes, fqn)):
            report.append((fqn, "left out of the build"))
            return False
        return True

    def drop_imports(text, names):
        for n in names:
            text = re.sub(r"^import %s;\n" % re.escape(resolve(n, imports, pkg)), "", text, flags=re.M)
        return text

    gone = []
    mods = re.search(r"modules\s*=\s*\{(.*?)\}", text, re.S)
    if mods:
        items = [i.strip() for i in mods.group(1).split(",") if i.strip()]
        kept = [i for i in items if keep(i[:-len(".class")])]
        gone += [i[:-len(".class")] for i in items if i not in kept]
        text = text[:mods.start(1)] + "\n      " + ",\n      ".join(kept) + "\n    " + text[mods.end(1):]
    sup = re.search(r"^public abstract class \S+ implements (.*?)\{", text, re.S | re.M)
    if sup:
        items = [i.strip() for i in sup.group(1).split(",") if i.strip()]
        kept = [i for i in items if keep(i)]
        gone += [i for i in items if i not in kept]
        text = text[:sup.start(1)] + ",\n    ".join(kept) + " " + text[sup.end(1):]
    return drop_imports(text, gone), [resolve(n, imports, pkg) for n in gone if n]


def source_of(fqn):
    top = fqn
    while top.rsplit(".", 1)[-1][:1].isupper() and top.rsplit(".", 1)[0].rsplit(".", 1)[-1][:1].isupper():
        top = top.rsplit(".", 1)[0]
    rel = top.replace(".", "/")
    for root in SOURCE_ROOTS:
        for ext in (".kt", ".java"):
            if os.path.exists(os.path.join(root, rel + ext)):
                return os.path.join(root, rel + ext)
    return None


def modules_without_factories(texts, classes):
    """Modules of the tree with a @Provides method whose generated factory isn't there."""
    found = set()
    for text in texts:
        pkg = re.search(r"^package ([\w.]+);", text, re.M).group(1)
        imports = {m.group(1).rsplit(".", 1)[1]: m.group(1)
                   for m in re.finditer(r"^import ([\w.$]+);", text, re.M)}
        mods = re.search(r"modules\s*=\s*\{(.*?)\}", text, re.S)
        for item in (mods.group(1).split(",") if mods else []):
            item = item.strip()[:-len(".class")]
            fqn = resolve(item, imports, pkg) if item else ""
            if not fqn or not app_type(fqn):
                continue
            path = source_of(fqn)
            if not path:
                continue
            body = open(path, encoding="utf-8").read()
            methods = re.findall(r"@Provides\b(?:\s*@[\w.]+(?:\([^)]*\))?)*\s*(?:(?:public|internal|private|static|final)\s+)*"
                                 r"(?:fun\s+(\w+)|[\w.<>?, \[\]]+\s+(\w+)\s*\()", body)
            simple = fqn.rsplit(".", 1)[1]
            for kt, java in methods:
                name = kt or java
                factories = {"%s_%sFactory" % (m, name[:1].upper() + name[1:]) for m in (simple, simple.replace("$", "_"))}
                if not any(os.path.exists(class_file(classes, fqn.rsplit(".", 1)[0] + "." + f)) for f in factories):
                    found.add(fqn)
                    break
    return sorted(found)


def processor_path(build):
    out = os.path.join(build, "hilt-processor-path.txt")
    if not os.path.exists(out):
        cmd = ["mvn", "-B", "-q", "-f", PROCESSOR_POM, "dependency:build-classpath",
               "-Dmdep.outputFile=" + out]
        if os.environ.get("MAVEN_OFFLINE") or "-o" in os.environ.get("MAVEN_CMD_LINE_ARGS", "").split():
            cmd.insert(1, "-o")
        subprocess.run(cmd, check=True, stdout=subprocess.DEVNULL)
    return open(out).read().strip()


def run(build):
    classes = os.path.join(build, "classes")
    src = os.path.join(BASE, "src/main/java", CONTROL)
    out = os.path.join(build, "hilt-src", CONTROL)
    gen = os.path.join(build, "generated-sources", "hilt")
    if not os.path.exists(os.path.join(classes, CONTROL, "AppControl.class")):
        print("hilt_root: AppControl is left out of the build; no root component made")
        return []
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(out, exist_ok=True)
    os.makedirs(gen, exist_ok=True)
    names = sorted(f for f in os.listdir(src) if f.startswith("AppControl_HiltComponents$"))
    own = {f[:-len(".java")] for f in names}
    listed, report, texts, files = left_out_entries(), [], [], []
    for f in names:
        text, _ = filter_component(open(os.path.join(src, f), encoding="utf-8").read(), classes, own, listed, report)
        open(os.path.join(out, f), "w", encoding="utf-8").write(text)
        texts.append(text)
        files.append(os.path.join(out, f))
    files.append(os.path.join(build, "src", CONTROL, "Hilt_AppControl.java"))
    with open(os.path.join(build, "hilt-dropped.txt"), "w") as fh:
        fh.writelines("%s\t%s\n" % r for r in sorted(set(report)))
    # Dagger 2.49 reads Kotlin metadata up to 2.0: its own kotlin-stdlib stands before the 2.2 one
    pp = processor_path(build)
    stdlib = [p for p in pp.split(os.pathsep) if "/kotlin-stdlib/" in p]
    cp = os.pathsep.join([classes] + stdlib + [open(os.path.join(build, "classpath.txt")).read().strip()])
    cmd = ["javac", "-nowarn", "-Xmaxerrs", "100000", "-encoding", "UTF-8", "-source", "17", "-target", "17",
           "-d", classes, "-s", gen, "-cp", cp]
    dagger = cmd + ["-proc:only", "-processorpath", pp, "-Adagger.fastInit=enabled",
                    "-Adagger.formatGeneratedSource=disabled"]
    res = subprocess.run(dagger + files + modules_without_factories(texts, classes), capture_output=True, text=True)
    # javac reports the generated names that use_given_factories mends as unresolved; Dagger's own
    # errors leave the component unwritten.
    if not os.path.exists(os.path.join(gen, CONTROL, "DaggerAppControl_HiltComponents$SingletonC.java")):
        return res
    made = [os.path.join(dp, f) for dp, _, fs in os.walk(gen) for f in fs if f.endswith(".java")]
    for path in made:
        use_given_factories(path, classes)
    return subprocess.run(cmd + ["-proc:none"] + files + made, capture_output=True, text=True)


def use_given_factories(path, classes):
    """The tree's modules stand in files of their own (X_HiltModules$KeyModule), so Dagger names
    their factories X_HiltModules$KeyModule_ProvideFactory; the tree holds them, generated from the
    nested class, as X_HiltModules_KeyModule_ProvideFactory. The component uses those."""
    text = open(path, encoding="utf-8").read()

    def given(m):
        name = m.group(1) + "_" + m.group(2)
        fqn = re.search(r"import ([\w.]+\.)%s;" % re.escape(m.group(0)), text)
        pkg = fqn.group(1) if fqn else ""
        return name if os.path.exists(class_file(classes, pkg + name)) else m.group(0)

    new = re.sub(r"\b(\w+_HiltModules)\$(KeyModule_\w+Factory)\b", given, text)
    if new != text:
        open(path, "w", encoding="utf-8").write(new)

def main():
    build = sys.argv[1]
    if "--remake" not in sys.argv:
        res = run(build)
        if res == []:
            return
        sys.stdout.write(res.stdout + res.stderr)
        sys.exit(res.returncode)
    listed = left_out_entries()
    for _ in range(60):
        res = run(build)
        if res == [] or res.returncode == 0:
            return
        err = res.stdout + res.stderr
        # Dagger ends each binding trace with the entry point it was requested from.
        culprits = set(re.findall(r"([\w.]+_GeneratedInjector)\.inject\w+\(", err))
        culprits |= set(re.findall(r"([\w.]+_HiltModules\$BindsModule)\.binds", err))
        culprits |= set(re.findall(r"\[Dagger/\w+\].*?@Module ([\w.$]+)", err))
        if not culprits:
            sys.stdout.write(err)
            sys.exit(1)
        listed |= culprits
        with open(LEFT_OUT, "w") as fh:
            fh.write("# Entries of control/AppControl_HiltComponents$*.java that tools/hilt_root.py leaves out of\n"
                     "# the root component, because Dagger can't complete their bindings yet (see README).\n")
            fh.writelines(e + "\n" for e in sorted(listed))
        print("hilt_root: left out", ", ".join(sorted(culprits)))
    sys.exit(1)


if __name__ == "__main__":
    main()
