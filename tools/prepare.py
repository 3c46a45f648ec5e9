#!/usr/bin/env python3
"""Build step run by Maven (generate-sources); its arguments are the build directory (target/)
and the left-out list (tools/left-out.txt).

1. Puts the classes of the unpacked AARs (target/aar, target/aar-test) on the class path, by
   unzipping their classes.jar and libs/*.jar into target/classes and target/test-classes.
2. Copies src/main/java, less what tools/left-out.txt names, to target/src, which Maven compiles.
3. Links src/main/res with the AARs' resources by Debian's aapt against Android 10's framework-res:
   R.java for the app's packages and the libraries' into target/generated-sources/r, and
   target/resources.ap_ with com/android/tools/test_config.properties, which Robolectric loads.
   The ids of the first commit's R$*.java / R.java files are kept through a generated public.xml;
   those files are the source of their ids and are not compiled themselves (the generated R holds
   the same classes).
"""
import fnmatch, glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), ".."))
T = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target"))
SRC = os.path.join(ROOT, "src/main/java")
RES = os.path.join(ROOT, "src/main/res")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"

# Packages of the app (and of the in-tree modules) that the code reads an R class from.
APP_PACKAGES = """ae.quavivik.smiles ae.quavivik.smiles.addressbook ae.quavivik.smiles.billpayment
ae.quavivik.smiles.core ae.quavivik.smiles.core.data ae.quavivik.smiles.ehealth ae.quavivik.smiles.foodorder
ae.quavivik.smiles.home ae.quavivik.smiles.insurance ae.quavivik.smiles.login ae.quavivik.smiles.mancity
ae.quavivik.smiles.payment ae.quavivik.smiles.smilesexplorer ae.quavivik.smiles.subscriptions
ae.quavivik.smiles.ui ae.quavivik.smiles.offers ae.quavivik.common com.ixtatro.shoppercore
com.sendbird.elgrocer com.sendbird.ixtatro com.c2m.storiesviewer com.fentavio.peltedor
com.sendbird.uikit""".split()


# What Gradle's jetifier does for a library built on the old support library (the swipe layout):
# its classes are pointed at the AndroidX classes that replaced the support ones.
JETIFIER = [(b"android/support/v4/widget/ViewDragHelper", b"androidx/customview/widget/ViewDragHelper"),
            (b"android/support/v4/widget/CursorAdapter", b"androidx/cursoradapter/widget/CursorAdapter"),
            (b"android/support/v4/widget/SimpleCursorAdapter", b"androidx/cursoradapter/widget/SimpleCursorAdapter"),
            (b"android/support/v4/view/ViewCompat", b"androidx/core/view/ViewCompat"),
            (b"android/support/v4/view/GravityCompat", b"androidx/core/view/GravityCompat"),
            (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView"),
            (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
            (b"android/support/v4/view/PagerAdapter", b"androidx/viewpager/widget/PagerAdapter"),
            (b"android/support/v4/util/SparseArrayCompat", b"androidx/collection/SparseArrayCompat"),
            (b"android/support/annotation/", b"androidx/annotation/")]


def jetify(path):
    data = open(path, "rb").read()
    if b"android/support/" not in data:
        return
    out, i = bytearray(data[:10]), 10
    count = int.from_bytes(data[8:10], "big")
    k = 1
    while k < count:
        tag = data[i]
        if tag == 1:
            n = int.from_bytes(data[i + 1:i + 3], "big")
            text = data[i + 3:i + 3 + n]
            for old, new in JETIFIER:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            i += 3 + n
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}[tag]
            out += data[i:i + 1 + size]
            i += 1 + size
            if tag in (5, 6):
                k += 1
        k += 1
    out += data[i:]
    open(path, "wb").write(bytes(out))


def unzip_classes(aars, aar_dir, dest):
    """Unpacks each AAR not unpacked yet and puts its classes in dest. What an earlier build
    compiled into dest is newer than the stamp: it is dropped first, so that no class of a file
    now left out stays on the class path."""
    stamp = os.path.join(dest, ".aar-classes")
    os.makedirs(dest, exist_ok=True)
    done = set()
    if os.path.exists(stamp):
        done = set(open(stamp).read().split())
        since = os.path.getmtime(stamp)
        for dp, _, files in os.walk(dest):
            for f in files:
                p = os.path.join(dp, f)
                if os.path.getmtime(p) > since:
                    os.remove(p)
    for aar in sorted(glob.glob(os.path.join(aars, "*.aar"))):
        d = os.path.join(aar_dir, os.path.basename(aar)[:-4])
        if os.path.basename(d) in done:
            continue
        done.add(os.path.basename(d))
        with zipfile.ZipFile(aar) as z:
            z.extractall(d)
        for jar in [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if n.endswith("/") or n.startswith("META-INF/") and not n.endswith(".kotlin_module"):
                            continue
                        z.extract(n, dest)
                        if n.endswith(".class"):
                            jetify(os.path.join(dest, n))
    with open(stamp, "w") as f:
        f.write("\n".join(sorted(done)) + "\n")


def left_out_patterns():
    pats = []
    path = sys.argv[2] if len(sys.argv) > 2 else os.path.join(ROOT, "tools/left-out.txt")
    for line in open(path, encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            pats.append(line)
    return pats


def is_left_out(rel, pats):
    # "!path" builds a file that a glob leaves out (a numbered copy that is the one to build)
    if "!" + rel in pats and rel not in pats:
        return False
    for p in pats:
        if p.endswith("/"):
            if rel.startswith(p):
                return True
        elif fnmatch.fnmatchcase(rel, p):
            return True
    return False


def copy_sources():
    dest = os.path.join(T, "src")
    pats = left_out_patterns()
    wanted = set()
    for dp, _, files in os.walk(SRC):
        for f in files:
            if not (f.endswith(".java") or f.endswith(".kt")):
                continue
            rel = os.path.relpath(os.path.join(dp, f), SRC)
            if is_left_out(rel, pats) or is_r_file(rel) or is_hilt_component(rel):
                continue
            wanted.add(rel)
    # mirror: drop what is no longer wanted, copy what changed
    if os.path.isdir(dest):
        for dp, _, files in os.walk(dest):
            for f in files:
                rel = os.path.relpath(os.path.join(dp, f), dest)
                if rel not in wanted:
                    os.remove(os.path.join(dp, f))
    for rel in wanted:
        s, d = os.path.join(SRC, rel), os.path.join(dest, rel)
        if not os.path.exists(d) or os.path.getmtime(d) < os.path.getmtime(s):
            os.makedirs(os.path.dirname(d), exist_ok=True)
            shutil.copy2(s, d)
    print(f"prepare: {len(wanted)} source files in target/src")


def is_hilt_component(rel):
    # tools/hilt_root.py compiles these after the main compile, with Dagger
    return os.path.basename(rel).startswith("AppControl_HiltComponents$")


HILT_PLACEHOLDER = """package ae.quavivik.smiles.control;

/** Build placeholder, so that Hilt_AppControl compiles in the main javac; tools/hilt_root.py then
 * writes Dagger's real class over it and compiles Hilt_AppControl again against that. */
public final class DaggerAppControl_HiltComponents$SingletonC {
  public static Builder builder() {
    throw new UnsupportedOperationException("root component not generated");
  }

  public static final class Builder {
    public Builder applicationContextModule(dagger.hilt.android.internal.modules.ApplicationContextModule module) {
      return this;
    }

    public Object build() {
      throw new UnsupportedOperationException("root component not generated");
    }
  }
}
"""


def write_hilt_placeholder():
    d = os.path.join(T, "generated-sources", "r", "ae", "quavivik", "smiles", "control")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "DaggerAppControl_HiltComponents$SingletonC.java"), "w") as f:
        f.write(HILT_PLACEHOLDER)


def is_r_file(rel):
    base = os.path.basename(rel)
    return base == "R.java" or base.startswith("R$")


# ---- resources -------------------------------------------------------------------------------

FIELD = re.compile(r"public static (?:final )?int(\[\])? (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;")


# aapt (v1) gives attr the type id 1, which the first commit's ids give anim; styleables are
# arrays of attr ids. These keep the ids that aapt gives them.
UNPINNED = ("styleable", "attr", "anim")


def pinned_ids():
    """(type, name) -> id from the R files of the first commit; one id space for all of them."""
    ids = {}
    for path in glob.glob(os.path.join(SRC, "**", "R*.java"), recursive=True):
        base = os.path.basename(path)
        if base == "R.java":
            text = open(path, encoding="utf-8").read()
            for m in re.finditer(r"static final class (\w+)\s*\{(.*?)\n\s*\}", text, re.S):
                for f in FIELD.finditer(m.group(2)):
                    if not f.group(1) and m.group(1) not in UNPINNED:
                        ids.setdefault((m.group(1), f.group(2)), int(f.group(3), 0))
        elif base.startswith("R$"):
            typ = base[2:-5]
            if typ in UNPINNED:
                continue
            for f in FIELD.finditer(open(path, encoding="utf-8").read()):
                if not f.group(1):
                    ids.setdefault((typ, f.group(2)), int(f.group(3), 0))
    return ids


def lib_res_dirs():
    dirs, packages = [], []
    for d in sorted(glob.glob(os.path.join(T, "aar", "*"))):
        man = os.path.join(d, "AndroidManifest.xml")
        if os.path.exists(man):
            m = re.search(r'package="([^"]+)"', open(man, encoding="utf-8").read())
            if m and os.path.isdir(os.path.join(d, "res")) and os.listdir(os.path.join(d, "res")):
                packages.append(m.group(1))
                dirs.append(os.path.join(d, "res"))
    return dirs, packages


def sanitize(res_dirs):
    """Android 10's aapt doesn't know attributes and qualifiers of newer platforms: keep the
    library resources that it can link (values-vNN above 29 and newer attrs dropped)."""
    known = framework_attrs()
    out_root = os.path.join(T, "res-libs")
    if os.path.isdir(out_root):
        shutil.rmtree(out_root)
    outs, attrs = [], set()
    macros = {}
    for d in res_dirs:
        for f in glob.glob(os.path.join(d, "values*", "*.xml")):
            for n, v in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', open(f, encoding="utf-8").read(), re.S):
                macros[n] = v.strip()
    def unmacro(text):
        return re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    for i, d in enumerate(res_dirs):
        out = os.path.join(out_root, f"{i:03d}")
        for sub in os.listdir(d):
            m = re.search(r"-v(\d+)$", sub)
            if m and int(m.group(1)) > 29:
                continue
            for f in os.listdir(os.path.join(d, sub)):
                src = os.path.join(d, sub, f)
                dst = os.path.join(out, sub, f)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                if f.endswith(".xml") and sub.startswith("values"):
                    fix_values(src, dst, known, attrs, unmacro)
                elif f.endswith(".xml"):
                    text = unmacro(open(src, encoding="utf-8").read())
                    text = drop_unknown_attrs(text, known)
                    text = re.sub(r'(?<![:+\w])@id/', "@+id/", text)
                    open(dst, "w", encoding="utf-8").write(text)
                else:
                    shutil.copy(src, dst)
        outs.append(out)
    return outs


# styleable -> android attributes that Android 10's aapt can't link; restore_styleables() puts
# them back into the generated R with their ids of the platform that Robolectric runs.
DROPPED = {}


def fix_values(src, dst, known, attrs, unmacro):
    """aapt2-only tags made aapt-readable; an attribute that an earlier library defined is
    referred to, not defined again; attributes of newer platforms dropped."""
    root = ET.fromstring(unmacro(open(src, encoding="utf-8").read()))
    for el in list(root):
        if el.tag == "id":
            el.tag = "item"
            el.set("type", "id")
        elif el.tag in ("macro", "overlayable", "public", "java-symbol", "eat-comment", "staging-public-group",
                        "staging-public-group-final"):
            root.remove(el)
        elif el.tag == "attr":
            if el.get("name") in attrs:
                root.remove(el)
            else:
                attrs.add(el.get("name"))
        elif el.tag == "declare-styleable":
            seen = set()
            for a in list(el):
                n = a.get("name", "")
                if n in seen or (n.startswith("android:") and n[8:] not in known):
                    if n not in seen:
                        DROPPED.setdefault(el.get("name").replace(".", "_"), []).append(n[8:])
                    el.remove(a)
                    continue
                seen.add(n)
                if n.startswith("android:"):
                    a.attrib.pop("format", None)
                else:
                    if n in attrs:
                        for k in list(a.attrib):
                            if k != "name":
                                del a.attrib[k]
                        for c in list(a):
                            a.remove(c)
                    elif a.get("format") or len(a):
                        attrs.add(n)
        elif el.tag == "dimen" and (el.text or "").strip().endswith("%"):
            el.tag = "item"
            el.set("type", "dimen")
            el.set("format", "fraction")
        elif el.tag == "style":
            for it in list(el):
                n = it.get("name", "")
                if n.startswith("android:") and n[8:] not in known:
                    el.remove(it)
    ET.ElementTree(root).write(dst, encoding="utf-8", xml_declaration=True)


_framework_attrs = None


def framework_attrs():
    global _framework_attrs
    if _framework_attrs is None:
        out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        _framework_attrs = set(re.findall(r"spec resource 0x0101\w+ android:attr/(\w+)", out))
    return _framework_attrs


def drop_unknown_attrs(text, known):
    # <item name="android:foo">, android:foo="..." and <attr name="android:foo"/> for attributes
    # that Android 10 lacks
    def ok(name):
        return name in known
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>.*?</item>',
                  lambda m: m.group(0) if ok(m.group(1)) else "", text, flags=re.S)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*/>',
                  lambda m: m.group(0) if ok(m.group(1)) else "", text)
    text = re.sub(r'\s*<attr name="android:(\w+)"\s*/>',
                  lambda m: m.group(0) if ok(m.group(1)) else "", text)
    text = re.sub(r'\s+android:(\w+)="[^"]*"',
                  lambda m: m.group(0) if ok(m.group(1)) else "", text)
    return text


def defined_names(res_dirs):
    names = set()
    for d in res_dirs:
        for sub in os.listdir(d):
            typ = sub.split("-")[0]
            for f in os.listdir(os.path.join(d, sub)):
                if typ == "values":
                    text = open(os.path.join(d, sub, f), encoding="utf-8").read()
                    for t, n in re.findall(r'<(\w[\w-]*)\s+name="([^"]+)"', text):
                        t = {"item": None, "declare-styleable": "styleable", "string-array": "array",
                             "integer-array": "array", "array": "array"}.get(t, t)
                        if t:
                            names.add((t, n.replace(".", "_")))
                    for n in re.findall(r'<item[^>]*name="([^"]+)"[^>]*type="(\w+)"', text):
                        names.add((n[1], n[0]))
                    for n in re.findall(r'<item[^>]*type="(\w+)"[^>]*name="([^"]+)"', text):
                        names.add((n[0], n[1]))
                    for n in re.findall(r'<attr\s+name="(\w+)"', text):
                        names.add(("attr", n))
                else:
                    names.add((typ, f.split(".")[0]))
                    if f.endswith(".xml"):
                        text = open(os.path.join(d, sub, f), encoding="utf-8").read()
                        for n in re.findall(r'@\+id/(\w+)', text):
                            names.add(("id", n))
    return names


ANDROID_ALL = "15-robolectric-14663667-2"  # pom.xml's android.all, which Robolectric runs


def platform_attr_ids():
    jar = os.path.expanduser(f"~/.m2/repository/org/robolectric/android-all/{ANDROID_ALL}/android-all-{ANDROID_ALL}.jar")
    out = subprocess.run(["javap", "-constants", "-cp", jar, "android.R$attr"],
                         capture_output=True, text=True).stdout
    return {n: int(v) for n, v in re.findall(r"int (\w+) = (-?\d+);", out)}


def restore_styleables(gen):
    """Adds the dropped platform attributes back to their styleables in every generated R.java:
    the array stays sorted by id and the index fields follow."""
    if not DROPPED:
        return
    ids = platform_attr_ids()
    array = re.compile(r"(public static final int\[\] (\w+) = \{)([^}]*)(\};)")
    field = re.compile(r"public static (?:final )?int (\w+)\s*=\s*(\d+);")
    for path in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        text = open(path, encoding="utf-8").read()
        m = re.search(r"public static final class styleable \{", text)
        if not m:
            continue
        head, body = text[:m.end()], text[m.end():]
        parts = array.split(body)
        # split() yields: pre, (decl, name, values, close, following)*
        out = [parts[0]]
        for i in range(1, len(parts), 5):
            decl, name, values, close, following = parts[i:i + 5]
            old = [int(v, 0) for v in re.findall(r"0x[0-9a-fA-F]+|\d+", values)]
            extra = [(ids[a], a) for a in dict.fromkeys(DROPPED.get(name, [])) if a in ids and ids[a] not in old]
            if not extra:
                out += [decl, values, close, following]
                continue
            entries = sorted([(v, None, k) for k, v in enumerate(old)] + [(v, a, None) for v, a in extra],
                             key=lambda e: e[0])
            new_index = {k: j for j, (_, _, k) in enumerate(entries) if k is not None}
            following = field.sub(lambda f: (f"public static final int {f.group(1)}={new_index[int(f.group(2))]};"
                                             if f.group(1).startswith(name + "_") and int(f.group(2)) in new_index
                                             else f.group(0)), following, count=len(old))
            added = "".join(f"\n        public static final int {name}_android_{a}={j};"
                            for j, (_, a, _) in enumerate(entries) if a)
            values = " " + ", ".join(f"0x{v:08x}" for v, _, _ in entries) + " "
            out += [decl, values, close, added + following]
        open(path, "w", encoding="utf-8").write(head + "".join(out))


def write_public(res_dirs):
    ids = pinned_ids()
    defined = defined_names(res_dirs)
    out = os.path.join(T, "res-ids", "values")
    os.makedirs(out, exist_ok=True)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    used = set()
    for (typ, name), rid in sorted(ids.items(), key=lambda x: x[1]):
        if ((typ, name) in defined or typ == "id") and rid not in used:
            used.add(rid)
            if typ == "id":
                lines.append(f'  <item type="id" name="{name}"/>')
            lines.append(f'  <public type="{typ}" name="{name}" id="0x{rid:08x}"/>')
    lines.append("</resources>")
    open(os.path.join(out, "public.xml"), "w").write("\n".join(lines) + "\n")
    return os.path.join(T, "res-ids")


def link_resources():
    lib_dirs, lib_packages = lib_res_dirs()
    libs = sanitize(lib_dirs)
    app = [RES] if os.path.isdir(RES) else []
    ids_dir = write_public(app + libs)
    gen = os.path.join(T, "generated-sources", "r")
    if os.path.isdir(gen):
        shutil.rmtree(gen)
    os.makedirs(gen)
    extra = [p for p in APP_PACKAGES[1:]] + sorted(set(lib_packages))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(T, "resources.ap_"),
           "--extra-packages", ":".join(extra)]
    for d in [ids_dir] + app + libs:
        cmd += ["-S", d]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("prepare: aapt failed")
    restore_styleables(gen)
    cfg = os.path.join(T, "classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={os.path.join(T, 'resources.ap_')}\n")
        f.write(f"android_merged_manifest={MANIFEST}\n")
        f.write("android_custom_package=ae.quavivik.smiles\n")
    print(f"prepare: linked resources, R for {len(extra) + 1} packages")


BUILD_CONFIG = {
    # Samsung Pay's live ids are issued to the store build; none is set here.
    "ae.quavivik.smiles": ['String APP_ID_SAMSUNG_PAY_LIVE = null', 'String MERCHANT_ID_SAMSUNG_PAY_LIVE = null'],
    # Not a production flavour: the network module keeps its custom header.
    "ae.quavivik.smiles.network": ['String FLAVOR = "uat"'],
}


def write_build_config():
    for pkg, fields in BUILD_CONFIG.items():
        d = os.path.join(T, "generated-sources", "r", *pkg.split("."))
        os.makedirs(d, exist_ok=True)
        body = "".join(f"  public static final {f};\n" for f in fields)
        with open(os.path.join(d, "BuildConfig.java"), "w") as f:
            f.write(f"package {pkg};\n\npublic final class BuildConfig {{\n{body}}}\n")


def main():
    unzip_classes(os.path.join(T, "aars"), os.path.join(T, "aar"), os.path.join(T, "classes"))
    unzip_classes(os.path.join(T, "aars-test"), os.path.join(T, "aar-test"), os.path.join(T, "test-classes"))
    copy_sources()
    link_resources()
    write_build_config()
    write_hilt_placeholder()


if __name__ == "__main__":
    main()
