#!/usr/bin/env python3
"""Generates src/main/res from the code in src/main/java (run it again when code comes in).

Every resource the code names (R.<type>.<name> under the app's R classes, the first commit's
R$*.java / R.java files, data-binding / view-binding / ButterKnife classes, findViewById calls)
is defined once; names that the linked libraries define already are left to them.
Usage: python3 tools/res/gen_res.py
  Reads lib_names.txt (type name per line: what the linked libraries define; refresh it with
  `gen_res.py --libs-from <build>/generated-sources/r/ae/quavivik/smiles/R.java` from a build whose
  src/main/res holds only values/strings.xml) and android_classes.txt (framework view classes of
  android-all), both next to this script; GEN_RES_CLASSES = a build's target/classes (AAR classes).
Verify: a build (aapt links) and tools/res/check_res.py <build>/generated-sources/r.
"""
import time, colorsys, glob, hashlib, os, re, shutil, struct, sys, zlib
from xml.sax.saxutils import escape

_T0 = time.time()

def stage(n):
    print("gen_res: %.1fs %s" % (time.time() - _T0, n), file=sys.stderr)


HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.abspath(os.path.join(HERE, "..", ".."))
SRC = os.path.join(ROOT, "src/main/java")
STUBS = os.path.join(ROOT, "stubs/java")
RES = os.path.join(ROOT, "src/main/res")
AAR_CLASSES = os.environ.get("GEN_RES_CLASSES", os.path.join(ROOT, "target", "classes"))   # unpacked AAR classes of a build
if len(sys.argv) > 2 and sys.argv[1] == "--libs-from":
    # refresh lib_names.txt from the R.java of a build made with only the libraries' resources
    _t = open(sys.argv[2]).read()
    _out = []
    for _m in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", _t, re.S):
        for _f in re.finditer(r"public static (?:final )?int(?:\[\])? (\w+)", _m.group(2)):
            _out.append(_m.group(1) + " " + _f.group(1))
    open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "lib_names.txt"), "w").write("\n".join(_out) + "\n")
    sys.exit(0)
FONT_SRC = "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"

# NOTE (aapt v1): the first commit's ids put anim at type 0x01 and attr at 0x04, but aapt v1 needs
# attr to be type 0x01 ("First type is not attr!"). prepare.py pins the ids of every name it finds
# defined (it reads name="..." with double quotes, and file names), so attrs are written with
# single-quoted names and anims as <name>_anim files with a single-quoted alias: they link with
# aapt's own ids. Drop this once prepare.py no longer pins those two types.
HIDE_FROM_PINNING = False   # set False once prepare.py stops pinning anim/attr ids
Q = "'" if HIDE_FROM_PINNING else '"'
TYPES = ("anim animator array attr bool color dimen drawable font id integer interpolator layout menu "
         "mipmap navigation plurals raw string style styleable xml transition").split()
LIB_PREFIXES = ("android.", "com.google.android.material.", "androidx.")

stage('read the tree')
# ---------------------------------------------------------------- read the tree
FILES = {}
for dp, _, fs in os.walk(SRC):
    for f in fs:
        if f.endswith((".java", ".kt")):
            p = os.path.join(dp, f)
            # a reference split over two lines (R.layout\n.name) reads as one
            FILES[p] = re.sub(r"\b(R|R2)\.(\w+)\s*\n\s*\.(\w+)", r"\1.\2.\3",
                              open(p, encoding="utf-8", errors="replace").read())

LIB = set()
for line in open(os.path.join(HERE, "lib_names.txt")):
    t, n = line.split()
    LIB.add((t, n))
LIB.discard(("string", "app_name"))
ANDROID_CLASSES = set(l.strip() for l in open(os.path.join(HERE, "android_classes.txt")))


def is_r_file(p):
    b = os.path.basename(p)
    return b == "R.java" or b.startswith("R$")


def strip_comments(text):
    text = re.sub(r"/\*.*?\*/", " ", text, flags=re.S)
    return re.sub(r"(?m)(^|[^:\"])//[^\n]*", r"\1", text)


CODE = {p: strip_comments(t) for p, t in FILES.items() if not is_r_file(p)}

stage('1. names used')
# ---------------------------------------------------------------- 1. names used
USED = {t: set() for t in TYPES}
USE_RE = re.compile(r"(?<![\w$])((?:[a-z][\w]*\.)*)(R|R2|UiR)[.$](%s)\.(\w+)" % "|".join(TYPES))
for p, t in CODE.items():
    for m in USE_RE.finditer(t):
        if m.group(1).startswith(LIB_PREFIXES) or m.group(4) == "class":  # R.layout.class: reflection
            continue
        USED[m.group(3)].add(m.group(4))
    for m in re.finditer(r"^import\s+[\w.]+\.R\.(%s)\s*;?\s*$" % "|".join(TYPES), t, re.M):
        typ = m.group(1)
        for n in re.findall(r"(?<![\w.])%s\.(\w+)" % typ, t):
            USED[typ].add(n)

FIELD = re.compile(r"public static (?:final )?int(\[\])? (\w+)\s*=")
for p, t in FILES.items():
    b = os.path.basename(p)
    if b == "R.java":
        for m in re.finditer(r"static final class (\w+)\s*\{(.*?)\n\s*\}", t, re.S):
            if m.group(1) in USED:
                for f in FIELD.finditer(m.group(2)):
                    USED[m.group(1)].add(f.group(2))
    elif b.startswith("R$") and b[2:-5] in USED:
        for f in FIELD.finditer(t):
            USED[b[2:-5]].add(f.group(2))

# styleables: split R.styleable.X / X_attr
STYLEABLE = {}
sty = USED.pop("styleable")
bases = sorted((n for n in sty if not any(n.startswith(o + "_") for o in sty if o != n)), key=len)
for n in sorted(sty):
    base = None
    for b in sorted(sty, key=len):
        if n.startswith(b + "_"):
            base = b
            break
    if base is None:
        STYLEABLE.setdefault(n, [])
    else:
        STYLEABLE.setdefault(base, []).append(n[len(base) + 1:])
USED["styleable"] = set()


def need(typ, name):
    return (typ, name) not in LIB


def camel(s):
    parts = s.split("_")
    return parts[0] + "".join(p[:1].upper() + p[1:] for p in parts[1:])


def snake(s):
    return re.sub(r"(?<=[a-z0-9])([A-Z])", lambda m: "_" + m.group(1).lower(), s)


def class_layout(simple):
    """Layout name of a binding class name (FooBarBinding -> foo_bar)."""
    s = simple[:-len("Binding")] if simple.endswith("Binding") else simple
    return re.sub(r"(?<=[a-z0-9])([A-Z])", r"_\1", s).lower()


ID_BY_CAMEL = {}
for n in sorted(USED["id"]):
    ID_BY_CAMEL.setdefault(camel(n), n)

stage('view classes')
# ---------------------------------------------------------------- view classes
SIMPLE_DEFAULT = {"View": "android.view.View", "ViewGroup": "android.widget.FrameLayout",
                  "ViewStub": "android.view.ViewStub", "SurfaceView": "android.view.SurfaceView",
                  "TextureView": "android.view.TextureView", "WebView": "android.webkit.WebView"}


def class_exists(fqn):
    if fqn in ANDROID_CLASSES:
        return True
    path = fqn.replace(".", "/")
    for root in (SRC, STUBS):
        if os.path.exists(os.path.join(root, path + ".java")) or os.path.exists(os.path.join(root, path + ".kt")):
            return True
    if os.path.exists(os.path.join(AAR_CLASSES, path + ".class")):
        return True
    return False


def resolve(simple, text, pkg=None):
    """Fully qualified name of a simple class name as seen in a source file."""
    simple = simple.strip()
    if "." in simple and simple[0].islower():
        return simple
    head = simple.split(".")[0]
    m = re.search(r"^import\s+([\w.]+\.%s)\s*;?\s*$" % re.escape(head), text, re.M)
    if m:
        return m.group(1) + simple[len(head):]
    if simple in SIMPLE_DEFAULT:
        return SIMPLE_DEFAULT[simple]
    if "android.widget." + simple in ANDROID_CLASSES:
        return "android.widget." + simple
    if "android.view." + simple in ANDROID_CLASSES:
        return "android.view." + simple
    if pkg and class_exists(pkg + "." + simple):
        return pkg + "." + simple
    return simple


def fallback(fqn):
    s = fqn.split(".")[-1]
    for suf, base in (("RecyclerView", "androidx.recyclerview.widget.RecyclerView"),
                      ("EditText", "android.widget.EditText"), ("TextView", "android.widget.TextView"),
                      ("Button", "android.widget.Button"), ("ImageView", "android.widget.ImageView"),
                      ("CardView", "androidx.cardview.widget.CardView"),
                      ("ConstraintLayout", "androidx.constraintlayout.widget.ConstraintLayout"),
                      ("LinearLayout", "android.widget.LinearLayout"), ("RelativeLayout", "android.widget.RelativeLayout"),
                      ("ScrollView", "android.widget.ScrollView"), ("ViewPager", "androidx.viewpager.widget.ViewPager"),
                      ("WebView", "android.webkit.WebView"), ("ProgressBar", "android.widget.ProgressBar"),
                      ("Layout", "android.widget.FrameLayout"), ("Group", "android.widget.FrameLayout"),
                      ("Container", "android.widget.FrameLayout"), ("Text", "android.widget.TextView"),
                      ("Image", "android.widget.ImageView")):
        if s.endswith(suf):
            return base
    return "android.view.View"


def source_super(fqn):
    """Superclass of a project class whose source is in the tree (even if its build is pending)."""
    path = fqn.replace(".", "/")
    for root in (SRC, STUBS):
        for ext in (".java", ".kt"):
            p = os.path.join(root, path + ext)
            if os.path.exists(p):
                t = FILES.get(p) or open(p, encoding="utf-8").read()
                s = fqn.split(".")[-1]
                m = re.search(r"class\s+%s\b[^{]*?\bextends\s+([\w.]+)" % s, t) or \
                    re.search(r"class\s+%s\b[^{]*?\)\s*:\s*([\w.]+)\s*\(" % s, t) or \
                    re.search(r"class\s+%s\b\s*(?:@\w+\s*)?(?:constructor)?\s*(?:\([^{]*?\))?\s*:\s*([\w.]+)" % s, t, re.S)
                if m:
                    return resolve(m.group(1), t, fqn.rsplit(".", 1)[0])
    return None


_view_cache = {}


def xml_class(fqn):
    """Element name for a view class that exists, else an existing parent."""
    if fqn in _view_cache:
        return _view_cache[fqn]
    cur, seen = fqn, 0
    out = None
    while cur and seen < 6:
        seen += 1
        if "." not in cur:
            cur = resolve(cur, "")
            if "." not in cur:
                break
        if class_exists(cur):
            out = cur
            break
        # nested class Outer.Inner -> Outer$Inner
        parts = cur.split(".")
        if len(parts) > 2 and parts[-2][:1].isupper():
            outer = ".".join(parts[:-1])
            if class_exists(outer):
                out = outer + "$" + parts[-1]
                break
        cur = source_super(cur)
    if out is None:
        out = fallback(fqn)
    if fqn == "androidx.databinding.ViewStubProxy":
        out = "android.view.ViewStub"
    if out in ("android.view.ViewGroup", "android.widget.AbsListView", "android.widget.AdapterView"):
        out = "android.widget.FrameLayout"
    if out.startswith(("android.widget.", "android.webkit.")) or out in ("android.view.View", "android.view.ViewStub",
                                                                         "android.view.SurfaceView", "android.view.TextureView"):
        res = out.split(".")[-1]
    else:
        res = out
    _view_cache[fqn] = res
    return res


stage('2. layouts')
# ---------------------------------------------------------------- 2. layouts
class Layout:
    def __init__(self, name):
        self.name = name
        self.root = None          # fqn
        self.root_id = None
        self.root_tag = None
        self.merge = False
        self.children = []        # dicts: id, cls, tag, include, parent(index) ...
        self.ids = set()

    def add(self, vid, cls, tag=None, include=None, parent_tag=None, prio=0):
        if vid and (vid in self.ids or vid == self.root_id):
            return
        if vid:
            self.ids.add(vid)
        self.children.append(dict(id=vid, cls=cls, tag=tag, include=include, parent_tag=parent_tag, kids=[]))

    def child(self, vid):
        for c in self.children:
            if c["id"] == vid:
                return c
        return None


LAYOUTS = {}


def layout(name):
    if name not in LAYOUTS:
        LAYOUTS[name] = Layout(name)
    return LAYOUTS[name]


def id_for_field(field):
    if field in USED["id"]:
        return field
    if field in ID_BY_CAMEL:
        return ID_BY_CAMEL[field]
    return snake(field)


def split_top(text):
    """Top-level comma-separated parts of an argument list (leading comma allowed)."""
    out, depth, cur = [], 0, ""
    for c in text:
        if c in "([{<":
            depth += 1
        elif c in ")]}>":
            depth -= 1
        if c == "," and depth == 0:
            if cur.strip():
                out.append(cur.strip())
            cur = ""
        else:
            cur += c
    if cur.strip():
        out.append(cur.strip())
    return out


def pkg_of(text):
    m = re.search(r"^package\s+([\w.]+)", text, re.M)
    return m.group(1) if m else ""


BINDING_FILES = {}   # class fqn -> path
for p in CODE:
    if os.path.basename(p).endswith("Binding.java") and "/databinding/" in p:
        t = CODE[p]
        BINDING_FILES[pkg_of(t) + "." + os.path.basename(p)[:-5]] = p
BINDING_LAYOUT = {}   # binding simple name -> layout name
DATABINDING = set()   # layout names of ViewDataBinding layouts


def binding_layout_name(p):
    """Layout of a binding class: the R.layout it inflates, else the one its name stands for."""
    m = re.search(r"R[.$]layout\.(\w+)", CODE[p])
    if m:
        return m.group(1)
    m = re.search(r"R\.layout\.(\w+)", FILES[p])   # named in its comment
    if m:
        return m.group(1)
    return class_layout(os.path.basename(p)[:-5])


for cls, p in BINDING_FILES.items():
    BINDING_LAYOUT[cls.split(".")[-1]] = binding_layout_name(p)
    if re.search(r"extends\s+(?:androidx\.databinding\.)?ViewDataBinding\b", CODE[p]):
        DATABINDING.add(binding_layout_name(p))


def guess_type(name, usage):
    n = name.lower()
    rules = [(r"recycler|^rv|list$|^recyclerview", "androidx.recyclerview.widget.RecyclerView"),
             (r"lottie|animationview", "com.airbnb.lottie.LottieAnimationView"),
             (r"^et|edittext|^edt|input$", "android.widget.EditText"),
             (r"^btn|button", "android.widget.Button"),
             (r"^iv|^img|image|icon|^ic", "android.widget.ImageView"),
             (r"^tv|^txt|text|title|label|desc", "android.widget.TextView"),
             (r"webview", "android.webkit.WebView"),
             (r"^cb|checkbox", "android.widget.CheckBox"),
             (r"^sw|switch", "androidx.appcompat.widget.SwitchCompat"),
             (r"progress|loader|^pb", "android.widget.ProgressBar"),
             (r"toolbar", "androidx.appcompat.widget.Toolbar"),
             (r"nestedscroll", "androidx.core.widget.NestedScrollView"),
             (r"scroll", "android.widget.ScrollView"),
             (r"tablayout|^tabs?$|tabs$", "com.google.android.material.tabs.TabLayout"),
             (r"viewpager|pager$|^vp", "androidx.viewpager2.widget.ViewPager2"),
             (r"card|^cv", "androidx.cardview.widget.CardView"),
             (r"^cl|constraint", "androidx.constraintlayout.widget.ConstraintLayout"),
             (r"^ll|linear", "android.widget.LinearLayout"),
             (r"^rl|relative", "android.widget.RelativeLayout"),
             (r"layout|container|^fl|frame|view$|group|root", "android.widget.FrameLayout")]
    if re.search(r"\.(text|setText|hint|setTextColor)\b", usage):
        return "android.widget.TextView"
    if re.search(r"\.(setImageResource|setImageDrawable|setImageBitmap)\b", usage):
        return "android.widget.ImageView"
    if re.search(r"\.(adapter|layoutManager)\b", usage):
        return "androidx.recyclerview.widget.RecyclerView"
    if re.search(r"(layout|container|group|view_?holder)$", n) and not re.search(r"(tablayout|textinputlayout|swipe\w*layout|refreshlayout)$", n):
        for pat, cls in rules[-4:]:
            if re.search(pat, n):
                return cls
    if re.search(r"refresh|swipe", n):
        return "androidx.swiperefreshlayout.widget.SwipeRefreshLayout"
    if re.search(r"textinputlayout|input_?layout|til", n):
        return "com.google.android.material.textfield.TextInputLayout"
    for pat, cls in rules:
        if re.search(pat, n):
            return cls
    return "android.view.View"


NOT_VIEWS = set("""root getRoot visibility isVisible isGone isInvisible text context layoutParams tag alpha id parent
background elevation apply let run also lifecycleOwner executePendingBindings invalidateAll unbind javaClass hashCode
isEnabled isSelected isChecked isClickable translationX translationY scaleX scaleY width height hint error
adapter layoutManager progress max rating currentItem""".split())


def is_view_name(name, after):
    """A binding field (a view), not a member of the binding or of a view."""
    if name in NOT_VIEWS or name[0].isupper():
        return False
    if re.match(r"\s*(\(|\{|=[^=])", after):
        return False
    if re.match(r"(set|get|has|add|remove|on|is|request|post|clear|invalidate)[A-Z]", name):
        return False
    return True


INCLUDE_FIELDS = []   # (field name in the parent binding, included binding class)


def parse_view_binding(p):
    t = CODE[p]
    lname = binding_layout_name(p)
    L = layout(lname)
    pkg = pkg_of(t)
    m = re.search(r"private final (\w[\w.]*) rootView;", t)
    if m:
        L.root = resolve(m.group(1), t, pkg)
    if re.search(r"inflate\(@NonNull LayoutInflater inflater,\s*@NonNull ViewGroup parent\)", t):
        L.merge = True
    body = t[t.find(" bind("):]
    mm = re.search(r"private final (\w[\w.]*) rootView;", t)
    for m in re.finditer(r"(\w[\w.]*) (\w+) = \(\w[\w.]*\) rootView;", body):
        L.root = resolve(m.group(1), t, pkg)
        L.root_id = id_for_field(m.group(2))
    steps = list(re.finditer(r"(\w+) = R[.$]id\.(\w+);\s*(?:final\s+)?(\w[\w.<>]*) (\w+) = (?:\([\w.]+\)\s*)?"
                             r"ViewBindings\.findChildViewById\(\w+, \1\);", body))
    for i, m in enumerate(steps):
        _, vid, typ, var = m.groups()
        rest = body[m.end():steps[i + 1].start() if i + 1 < len(steps) else len(body)]
        im = re.search(r"(\w+Binding) \w+ = (\w+Binding)\.bind\(%s\)" % var, rest)
        if im:
            L.add(vid, None, include=BINDING_LAYOUT.get(im.group(2), class_layout(im.group(2))))
            INCLUDE_FIELDS.append((var, im.group(2)))
        else:
            L.add(vid, resolve(typ, t, pkg))


def parse_data_binding(p):
    t = CODE[p]
    lname = binding_layout_name(p)
    L = layout(lname)
    pkg = pkg_of(t)
    L.root_tag = "layout/%s_0" % lname
    impl = p[:-5] + "Impl.java"
    # base-class fields in constructor order
    m = re.search(r"protected \w+\(\s*(?:@\w+\s+)?Object \w+,\s*(?:@\w+\s+)?[\w.]*View \w+,\s*int \w+(.*?)\)\s*\{", t, re.S)
    params = []
    if m:
        for pm in split_top(m.group(1)):
            pm = re.sub(r"@\w+\s*", "", pm).split()
            if len(pm) >= 2:
                params.append((resolve(pm[-2], t, pkg), pm[-1]))
    if impl not in CODE:
        # no Impl: lay the fields out by id
        for typ, name in params:
            if typ.endswith("Binding"):
                L.add(id_for_field(name), None, include=BINDING_LAYOUT.get(typ.split(".")[-1], class_layout(typ.split(".")[-1])))
                INCLUDE_FIELDS.append((name, typ.split(".")[-1]))
            else:
                L.add(id_for_field(name), typ)
        return
    it = CODE[impl]
    ipkg = pkg_of(it)
    with_ids = {int(n): v for v, n in re.findall(r"sViewsWithIds\.put\(R\.id\.(\w+),\s*(\d+)\)", it)}
    includes = {}   # index -> (layout, parent index)
    for pm in re.finditer(r"setIncludes\((\d+),\s*new String\[\]\s*\{([^}]*)\},\s*new int\[\]\s*\{([^}]*)\},"
                          r"\s*new int\[\]\s*\{([^}]*)\}", it):
        parent = int(pm.group(1))
        names = re.findall(r'"(\w+)"', pm.group(2))
        idxs = [int(x) for x in re.findall(r"\d+", pm.group(3))]
        for n, i in zip(names, idxs):
            includes[i] = (n, parent)
    cm = re.search(r"super\(\s*\w+,\s*\w+,\s*\d+(.*?)\);", it, re.S)
    idx_info = {}
    vb_includes = {}
    if cm:
        for arg, (ptyp, pname) in zip(split_top(cm.group(1)), params):
            bm = re.search(r"bindings\[(\d+)\]", arg)
            if not bm:
                continue
            idx = int(bm.group(1))
            incm = re.search(r"(\w+)\.bind\(", arg)
            if incm:
                vb_includes[idx] = BINDING_LAYOUT.get(incm.group(1), class_layout(incm.group(1)))
                INCLUDE_FIELDS.append((pname, incm.group(1)))
                idx_info[idx] = ("android.view.View", pname)
                continue
            tm = re.match(r"\s*\(([\w.]+)\)\s*bindings", arg)
            idx_info[idx] = (resolve(tm.group(1), it, ipkg) if tm else ptyp, pname)
    for typ, idx in re.findall(r"this\.\w+ = \(([\w.]+)\) bindings\[(\d+)\];", it):
        idx_info.setdefault(int(idx), (resolve(typ, it, ipkg), None))
    if 0 in idx_info:
        L.root = idx_info[0][0]
        if idx_info[0][1]:
            L.root_id = id_for_field(idx_info[0][1])
    elif L.root is None:
        bm = re.search(r"\(([\w.]+)\) bindings\[0\]", it)
        if bm:
            L.root = resolve(bm.group(1), it, ipkg)
    parents = {par for (_, par) in includes.values()}
    for idx in sorted(set(idx_info) | set(includes) | set(with_ids)):
        if idx == 0:
            continue
        typ, fname = idx_info.get(idx, ("android.view.View", None))
        if typ.endswith("Binding") and idx not in includes:
            includes[idx] = (BINDING_LAYOUT.get(typ.split(".")[-1], class_layout(typ.split(".")[-1])), 0)
            INCLUDE_FIELDS.append((fname, typ.split(".")[-1]))
        ptag = None
        if idx in includes:
            inc, par = includes[idx]
            if typ.endswith("Binding"):
                INCLUDE_FIELDS.append((fname, typ.split(".")[-1]))
            ptag = None if par == 0 else "binding_%d" % par
            L.add(id_for_field(fname) if fname else with_ids.get(idx), None, include=inc, parent_tag=ptag)
            continue
        vid = with_ids.get(idx) or (id_for_field(fname) if fname else None)
        if idx in vb_includes:
            L.add(vid, None, include=vb_includes[idx])
            continue
        tag = None if (idx in with_ids and idx not in parents) else "binding_%d" % idx
        L.add(vid, typ, tag=tag)


# layouts the data-binding mappers bind: their root carries the layout tag
MAPPED = set()
for p, t in CODE.items():
    if os.path.basename(p) == "DataBinderMapperImpl.java":
        MAPPED.update(re.findall(r'"layout/(\w+)_0"', t))
DATABINDING |= MAPPED
for l in sorted(MAPPED):
    layout(l).root_tag = "layout/%s_0" % l

for cls, p in sorted(BINDING_FILES.items()):
    t = CODE[p]
    if re.search(r"implements\s+(?:androidx\.viewbinding\.)?ViewBinding\b", t):
        parse_view_binding(p)
    elif re.search(r"extends\s+(?:androidx\.databinding\.)?ViewDataBinding\b", t):
        parse_data_binding(p)

# included layouts whose binding class is not in the tree: views from parent.field.view uses
_inc_by_field = {}
for f, c in INCLUDE_FIELDS:
    if f and c and not any(k.endswith("." + c) for k in BINDING_FILES):
        _inc_by_field.setdefault(f, set()).add(c)
if _inc_by_field:
    _acc = re.compile(r"\.(%s)(?:!!|\?)?\.(\w+)((?:\s*(?:!!|\?)?\.\w+)?)" % "|".join(sorted(_inc_by_field)))
    for p, t in CODE.items():
        for m in _acc.finditer(t):
            f, sub = m.group(1), m.group(2)
            if not is_view_name(sub, t[m.end(2):m.end(2) + 3]):
                continue
            for c in _inc_by_field[f]:
                L = layout(BINDING_LAYOUT.get(c, class_layout(c)))
                if L.root is None:
                    L.root = "android.widget.LinearLayout"
                L.add(id_for_field(sub), guess_type(sub, m.group(3)))

# ButterKnife
VB = {}
for p, t in CODE.items():
    b = os.path.basename(p)
    if b.endswith("_ViewBinding.java"):
        VB[pkg_of(t) + "." + b[:-len("_ViewBinding.java")]] = p


def bk_views(cls, depth=0):
    p = VB.get(cls)
    if not p or depth > 5:
        return []
    t = CODE[p]
    pkg = pkg_of(t)
    out = []
    for m in re.finditer(r"Utils\.(?:findRequiredViewAsType|findOptionalViewAsType|castView)\((?:source|view), R2?\.id\.(\w+), "
                         r"\"[^\"]*\", ([\w.]+)\.class\)", t):
        out.append((m.group(1), resolve(m.group(2), t, pkg)))
    for m in re.finditer(r"Utils\.(?:findRequiredView|findOptionalView)\(source, R2?\.id\.(\w+)", t):
        out.append((m.group(1), "android.view.View"))
    sm = re.search(r"extends (\w+)_ViewBinding", t)
    if sm:
        sup = resolve(sm.group(1) + "_ViewBinding", t, pkg)[:-len("_ViewBinding")]
        out += bk_views(sup, depth + 1)
    # specific types first
    best = {}
    for vid, typ in out:
        if vid not in best or best[vid] == "android.view.View":
            best[vid] = typ
    return list(best.items())


LAYOUT_CALL = re.compile(r"(?:setContentView|inflate|getLayoutId|layoutId|LAYOUT|contentLayout)\w*\W{0,40}?R\.layout\.(\w+)")


def layouts_of_file(t):
    ls = LAYOUT_CALL.findall(t)
    if not ls:
        ls = re.findall(r"(?<![\w.])R\.layout\.(\w+)", t)
    out = []
    for l in ls:
        if l not in out:
            out.append(l)
    return out


def source_of_class(fqn):
    outer = fqn.split("$")[0]
    path = outer.replace(".", "/")
    for ext in (".java", ".kt"):
        p = os.path.join(SRC, path + ext)
        if p in CODE:
            return CODE[p]
    return None


for cls, p in sorted(VB.items()):
    t = source_of_class(cls)
    views = bk_views(cls)
    if not views:
        continue
    ls = layouts_of_file(t) if t else []
    for l in ls[:1]:
        L = layout(l)
        for vid, typ in views:
            L.add(vid, typ)

# findViewById
FVB = re.compile(r"(?:\(\s*([\w.]+)\s*\)\s*)?(?:[\w.()!?]*\.)?findViewById(?:<([\w.]+)>)?\(\s*(?:[\w.]+\.)?R\.id\.(\w+)\s*\)"
                 r"(?:\s+as\??\s+([\w.]+))?")
for p, t in CODE.items():
    if "findViewById" not in t and "requireViewById" not in t:
        continue
    found = []
    for m in FVB.finditer(t):
        typ = m.group(1) or m.group(2) or m.group(4)
        if not typ:
            # Type x = findViewById(..) / val x: Type = findViewById(..)
            pre = t[max(0, m.start() - 120):m.start()]
            dm = re.search(r"(?:(\w[\w.]*)\s+\w+\s*=\s*|\w+\s*:\s*(\w[\w.]*)\??\s*=\s*)$", pre)
            if dm:
                typ = dm.group(1) or dm.group(2)
                if typ in ("val", "var", "return", "final"):
                    typ = None
        fqn = resolve(typ, t, pkg_of(t)) if typ else "android.view.View"
        if fqn in ("T", "V"):
            fqn = "android.view.View"
        found.append((m.group(3), fqn))
    if not found:
        continue
    ls = layouts_of_file(t)
    for l in ls[:3]:
        L = layout(l)
        for vid, typ in found:
            L.add(vid, typ)

# fragment containers: .replace(R.id.x, ..) / .add(R.id.x, ..)
for p, t in CODE.items():
    cs = re.findall(r"\.(?:replace|add)\(\s*(?:[\w.]+\.)?R\.id\.(\w+)\s*,", t)
    if cs:
        for l in layouts_of_file(t)[:1]:
            for c in cs:
                layout(l).add(c, "android.widget.FrameLayout")

# view-binding classes the tree lacks: ids from binding.x uses in Kotlin
missing_bindings = {}
for p, t in CODE.items():
    for m in re.finditer(r"^import\s+([\w.]+\.databinding\.(\w+Binding))\s*$", t, re.M):
        fqn, simple = m.group(1), m.group(2)
        if fqn in BINDING_FILES:
            continue
        missing_bindings.setdefault(simple, []).append(p)


IN_NESTED = set()
for simple, paths in sorted(missing_bindings.items()):
    lname = class_layout(simple)
    if lname not in USED["layout"] and not any(re.search(r"\b%s\.(inflate|bind)\(" % simple, CODE[p]) for p in paths):
        continue
    L = layout(lname)
    for p in paths:
        t = CODE[p]
        vars_ = set(re.findall(r"(?:val|var)\s+(\w+)\s*:\s*%s\b" % simple, t))
        vars_ |= set(re.findall(r"(?:val|var)\s+(\w+)\s*=\s*%s\.(?:inflate|bind)" % simple, t))
        vars_ |= set(re.findall(r"(?:val|var)\s+(\w+)\s*(?::\s*\w+\s*)?=\s*DataBindingUtil\.\w+<%s>" % simple, t))
        vars_ |= set(re.findall(r"(?:val|var)\s+(\w+)\s*by\s+\w+\w*<?%s" % simple, t))
        if not vars_:
            continue
        if "binding" in vars_ or "_binding" in vars_:
            vars_ |= {"binding"}
        for v in vars_:
            for m in re.finditer(r"(?<![\w.])%s(?:!!|\?)?\.(\w+)((?:\s*(?:!!|\?)?\.\w+)?)" % re.escape(v), t):
                f = m.group(1)
                if not is_view_name(f, t[m.end(1):m.end(1) + 3]):
                    continue
                deeper = re.match(r"\s*(?:!!|\?)?\.(\w+)", m.group(2) or "")
                if deeper and not re.match(r"(text|visibility|isVisible|isGone|setOnClickListener|context|layoutParams|"
                                           r"adapter|background|tag|alpha|post|animate|apply|let|run|also|id|parent|width|height|hint|error|"
                                           r"currentItem|tabCount|progress|x|y|scrollY|scrollX|itemAnimator|layoutManager|"
                                           r"(?:set|get|is|on|add|remove|has|request|clear|start|stop|play|perform|update|"
                                           r"smooth|scroll|show|hide|invalidate|measure|draw|find|load|notify)[A-Z]\w*)$", deeper.group(1)) and deeper.group(1) not in ("root",):
                    # binding.include.view: an included part whose binding class is not in the tree
                    L.add(id_for_field(f), "android.widget.LinearLayout")
                    c = L.child(id_for_field(f))
                    if c and c["cls"] == "android.widget.LinearLayout":
                        sub = deeper.group(1)
                        if all(k[0] != id_for_field(sub) for k in c["kids"]):
                            c["kids"].append((id_for_field(sub), guess_type(sub, "")))
                        IN_NESTED.add(id_for_field(sub))
                    continue
                L.add(id_for_field(f), guess_type(f, m.group(2)))
    if L.root is None:
        L.root = "android.widget.LinearLayout"

# layouts that are only named
for l in USED["layout"]:
    if need("layout", l):
        layout(l)

stage('writing')
# ---------------------------------------------------------------- writing
# src/main/res/layout is the layouts' one copy (mended there): it stays, and only a missing layout
# is written
for d in (os.listdir(RES) if os.path.isdir(RES) else []):
    if d != "layout":
        shutil.rmtree(os.path.join(RES, d), ignore_errors=True)
os.makedirs(RES, exist_ok=True)
WRITTEN = {}   # type -> set of names


def mark(typ, name):
    WRITTEN.setdefault(typ, set()).add(name)


ALIASES = []


def write(rel, text):
    d, f = rel.split("/")
    if d not in ("values",) and f != f.lower():
        base, ext = f.split(".", 1)
        low = base.lower() + "_file"
        ALIASES.append('    <item type="%s" name="%s">@%s/%s</item>' % (d, base, d, low))
        rel = "%s/%s.%s" % (d, low, ext)
    path = os.path.join(RES, rel)
    if d == "layout" and os.path.exists(path):
        return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    mode = "wb" if isinstance(text, bytes) else "w"
    with open(path, mode) as f:
        f.write(text)


ANDROID_NS = 'xmlns:android="http://schemas.android.com/apk/res/android"'
IN_LAYOUT_IDS = set()


def view_xml(cls, vid, tag, indent, root=False, children=None):
    el = xml_class(cls) if cls else "View"
    attrs = []
    if root:
        attrs.append(ANDROID_NS)
    w = "match_parent" if (root or el.endswith(("Layout", "RecyclerView", "ViewPager", "ViewPager2", "ScrollView",
                                                 "WebView", "Toolbar", "CardView"))) else "wrap_content"
    h = "match_parent" if root else "wrap_content"
    attrs.append('android:layout_width="%s"' % w)
    attrs.append('android:layout_height="%s"' % h)
    if el in ("LinearLayout",) or el.endswith(".LinearLayoutCompat"):
        attrs.append('android:orientation="vertical"')
    if vid:
        attrs.append('android:id="@+id/%s"' % vid)
        IN_LAYOUT_IDS.add(vid)
    if tag:
        attrs.append('android:tag="%s"' % tag)
    pad = " " * indent
    head = pad + "<" + el + ("\n" + pad + "    ").join([""] + attrs)
    if children:
        return head + ">\n" + "".join(children) + pad + "</" + el + ">\n"
    return head + " />\n"


def include_xml(inc, vid, indent):
    pad = " " * indent
    s = pad + '<include layout="@layout/%s"' % inc
    if vid:
        s += ' android:id="@+id/%s"' % vid
        IN_LAYOUT_IDS.add(vid)
    return s + "\n" + pad + '    android:layout_width="match_parent"\n' + pad + '    android:layout_height="wrap_content" />\n'


CONTAINER_OK = re.compile(r"(Layout|ScrollView|CardView|ViewGroup|Toolbar|Bar|ViewPager|Container|Group|RecyclerView)$")

for name, L in sorted(LAYOUTS.items()):
    if not need("layout", name):
        continue
    mark("layout", name)
    # children grouped under parent tags (data-binding include parents)
    by_parent = {}
    top = []
    for c in L.children:
        if c["parent_tag"]:
            by_parent.setdefault(c["parent_tag"], []).append(c)
        else:
            top.append(c)
    root_cls = L.root or "android.widget.LinearLayout"
    rx = xml_class(root_cls)
    if not CONTAINER_OK.search(rx.split(".")[-1]) and (top or by_parent):
        # a root that can't hold children (or unknown): wrap in a plain layout only if it is a ViewGroup
        if rx in ("View", "TextView", "ImageView", "Button", "EditText", "ProgressBar") or "TextView" in rx or "ImageView" in rx:
            root_cls = "android.widget.LinearLayout"
    if L.merge:
        root_open = "<merge %s>\n" % ANDROID_NS
    kids = []

    def child(c, indent):
        if c["include"]:
            return include_xml(c["include"], c["id"], indent)
        sub = [child(k, indent + 4) for k in by_parent.get(c["tag"], [])] if c["tag"] else []
        sub += [view_xml(kc, kid, None, indent + 4) for kid, kc in c.get("kids", [])]
        cls = c["cls"]
        if sub and not CONTAINER_OK.search(xml_class(cls).split(".")[-1]):
            cls = "android.widget.LinearLayout"
        return view_xml(cls, c["id"], c["tag"], indent, children=sub)

    kids = [child(c, 4) for c in top]
    if len(kids) > 1 and re.search(r"ScrollView$", xml_class(root_cls)):
        kids = [view_xml("android.widget.LinearLayout", None, None, 4, children=[child(c, 8) for c in top])]
    if L.merge:
        body = "<merge %s>\n%s</merge>\n" % (ANDROID_NS, "".join(kids))
    else:
        body = view_xml(root_cls, L.root_id, L.root_tag, 0, root=True, children=kids)
    write("layout/%s.xml" % name, '<?xml version="1.0" encoding="utf-8"?>\n' + body)
    for inc in [c["include"] for c in L.children if c["include"]]:
        if inc not in LAYOUTS and need("layout", inc):
            LAYOUTS[inc] = Layout(inc)

# includes discovered late
for name, L in sorted(LAYOUTS.items()):
    if need("layout", name) and name not in WRITTEN.get("layout", ()):
        mark("layout", name)
        write("layout/%s.xml" % name, '<?xml version="1.0" encoding="utf-8"?>\n' +
              view_xml("android.widget.FrameLayout", None, L.root_tag, 0, root=True))


stage('3. values')
# ---------------------------------------------------------------- 3. values
def words(name):
    name = re.sub(r"_(\d+)$", r" \1", name)
    w = snake(name).replace("_", " ").strip()
    w = re.sub(r"\s+", " ", w)
    return (w[:1].upper() + w[1:]) if w else name


def xml_text(s):
    s = escape(s)
    return s.replace("'", "\\'").replace('"', '\\"')


def call_args(text, pos):
    """Number of arguments after the first one of the call whose first argument starts at pos."""
    depth, i, n = 0, pos, 0
    while i < len(text):
        c = text[i]
        if c in "([{":
            depth += 1
        elif c in ")]}":
            if depth == 0:
                return n
            depth -= 1
        elif c == "," and depth == 0:
            n += 1
        elif c == '"':
            j = i + 1
            while j < len(text) and text[j] != '"':
                j += 2 if text[j] == "\\" else 1
            i = j
        i += 1
    return n


FMT = {}


def note_fmt(name, n):
    if n > FMT.get(name, 0):
        FMT[name] = min(n, 9)


ALL = "\n".join(CODE.values())
for m in re.finditer(r"(?:getString|stringResource|getText|getQuantityString|pluralStringResource|string)\(\s*(?:[\w.]+\.)?R\.(string|plurals)\.(\w+)\s*,", ALL):
    n = call_args(ALL, m.end())
    if m.group(1) == "plurals":
        n = max(0, n)   # first extra arg is the count
        note_fmt("plurals:" + m.group(2), n)
    else:
        note_fmt(m.group(2), n + 1)
for m in re.finditer(r"format\(\s*(?:[\w.]*\.)?(?:getString|stringResource|getText)\(\s*(?:[\w.]+\.)?R\.string\.(\w+)\s*\)\s*,", ALL):
    note_fmt(m.group(1), call_args(ALL, m.end()) + 1)
for m in re.finditer(r"(?:getString|stringResource)\(\s*(?:[\w.]+\.)?R\.string\.(\w+)\s*\)\s*\.format\(", ALL):
    note_fmt(m.group(1), call_args(ALL, m.end()) + 1)


def fmt_text(name, n):
    base = words(name)
    if n:
        base += " " + " ".join("%%%d$s" % (i + 1) for i in range(n))
    return base


strings = []
app_name = "Smiles"
for n in sorted(USED["string"]):
    if n == "app_name" or need("string", n):
        text = app_name if n == "app_name" else fmt_text(n, FMT.get(n, 0))
        formatted = ' formatted="false"' if False else ""
        strings.append('    <string name="%s">%s</string>' % (n, xml_text(text)))
        mark("string", n)
if "app_name" not in WRITTEN.get("string", ()):
    strings.append('    <string name="app_name">%s</string>' % app_name)
    mark("string", "app_name")
plurals = []
for n in sorted(USED["plurals"]):
    if need("plurals", n):
        k = FMT.get("plurals:" + n, 1)
        args = " ".join("%%%d$s" % (i + 1) for i in range(max(k, 1)))
        plurals.append('    <plurals name="%s">\n        <item quantity="one">%s %s</item>\n'
                       '        <item quantity="other">%s %s</item>\n    </plurals>' % (n, args, xml_text(words(n)), args, xml_text(words(n))))
        mark("plurals", n)
write("values/strings.xml", '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % "\n".join(strings + plurals))


def hue_color(name, sat=0.55, val=0.55):
    h = int(hashlib.md5(name.encode()).hexdigest()[:4], 16) / 65535.0
    r, g, b = colorsys.hsv_to_rgb(h, sat, val)
    return "#%02X%02X%02X" % (int(r * 255), int(g * 255), int(b * 255))


NAMED = {"white": "#FFFFFF", "black": "#000000", "red": "#C62828", "green": "#2E7D32", "blue": "#1565C0",
         "yellow": "#F9A825", "orange": "#EF6C00", "purple": "#6A1B9A", "pink": "#AD1457", "grey": "#757575",
         "gray": "#757575", "brown": "#5D4037", "transparent": "#00000000"}


def color_for(name):
    n = name.lower()
    if "transparent" in n:
        return "#00000000"
    light = re.search(r"(^|_)(bg|background|light|surface|lighter|pale|window)(_|$)", n) is not None or n.endswith("bg")
    for w, c in NAMED.items():
        if re.search(r"(^|_)%s(_|$|\d)" % w, n) or n == w:
            if light and w not in ("white",):
                return hue_color(name, 0.12, 0.97)
            return c
    if light:
        return hue_color(name, 0.12, 0.97)
    return hue_color(name)


colors = []
for n in sorted(USED["color"]):
    if need("color", n):
        colors.append('    <color name="%s">%s</color>' % (n, color_for(n)))
        mark("color", n)


def dimen_for(name):
    n = name.lower()
    m = re.search(r"(?:^|_)(\d+(?:_\d+)?)_?(sdp|ssp|dp|sp|px)(?:_|$)", n) or re.search(r"(?:^|_)(sdp|ssp|dp|sp|px)_(\d+(?:_\d+)?)(?:_|$)", n)
    if m:
        a, b = m.group(1), m.group(2)
        num, unit = (a, b) if a[0].isdigit() else (b, a)
        num = num.replace("_", ".")
        unit = {"sdp": "dp", "ssp": "sp"}.get(unit, unit)
        return num + unit
    m = re.search(r"(?:^|_)(\d+)(?:_|$)", n)
    unit = "sp" if re.search(r"text|font|size_sp|_sp", n) else "dp"
    if m:
        return m.group(1) + unit
    return ("14" if unit == "sp" else "8") + unit


dimens = []
for n in sorted(USED["dimen"]):
    if need("dimen", n):
        dimens.append('    <dimen name="%s">%s</dimen>' % (n, dimen_for(n)))
        mark("dimen", n)

# styles
styles = []


def style_parent(n):
    l = n.lower()
    if "bottomsheet" in l:
        return "Theme.MaterialComponents.Light.BottomSheetDialog", ['<item name="android:windowIsFloating">false</item>']
    if "datepicker" in l or "alertdialog" in l or ("dialog" in l and "theme" in l):
        return "Theme.MaterialComponents.Light.Dialog.Alert", []
    if "progressdialog" in l or ("dialog" in l and "transparent" in l):
        return "Theme.MaterialComponents.Light.Dialog", ['<item name="android:windowBackground">@android:color/transparent</item>']
    if "animation" in l or "popwin" in l:
        return "android:Animation", []
    if "overlay" in l:
        return "ThemeOverlay.MaterialComponents.Dark.ActionBar", []
    if "theme" in l:
        return "Theme.MaterialComponents.Light.NoActionBar", []
    if re.search(r"text|title|font|label", l):
        return "TextAppearance.AppCompat", []
    return None, []


for n in sorted(USED["style"]):
    if need("style", n):
        par, items = style_parent(n)
        if n.lower().startswith("text") and par == "TextAppearance.AppCompat":
            # e.g. text_black_size_13
            col = "#000000" if "black" in n.lower() else color_for(n)
            sm = re.search(r"size_(\d+)", n)
            items = ['<item name="android:textColor">%s</item>' % col]
            if sm:
                items.append('<item name="android:textSize">%ssp</item>' % sm.group(1))
        p = ' parent="%s"' % par if par else ""
        styles.append('    <style name="%s"%s>%s</style>' % (n, p, "".join("\n        " + i for i in items) + ("\n    " if items else "")))
        mark("style", n)

# arrays
arrays = []
ARRAY_GETTERS = {}
for _m in re.finditer(r"\b(getIntArray|obtainTypedArray)\(\s*(?:[\w.]+\.)?R\.array\.(\w+)", ALL):
    ARRAY_GETTERS[_m.group(2)] = _m.group(1)
for n in sorted(USED["array"]):
    if not need("array", n):
        continue
    kind = {"getIntArray": "integer", "obtainTypedArray": "typed"}.get(ARRAY_GETTERS.get(n), "string")
    if kind == "integer":
        arrays.append('    <integer-array name="%s">\n%s    </integer-array>' % (n, "".join("        <item>%d</item>\n" % i for i in (1, 2, 3))))
    elif kind == "typed":
        arrays.append('    <array name="%s">\n%s    </array>' % (n, "".join("        <item>%s</item>\n" % c for c in ("#C62828", "#2E7D32", "#1565C0"))))
    else:
        w = words(n)
        arrays.append('    <string-array name="%s">\n%s    </string-array>' % (n, "".join("        <item>%s %d</item>\n" % (xml_text(w), i) for i in (1, 2, 3))))
    mark("array", n)

integers = []
for n in sorted(USED["integer"]):
    if need("integer", n):
        m = re.search(r"(\d+)", n)
        v = m.group(1) if m else ("100" if re.search(r"length|max|limit", n) else "1")
        integers.append('    <integer name="%s">%s</integer>' % (n, v))
        mark("integer", n)
bools = []
for n in sorted(USED["bool"]):
    if need("bool", n):
        bools.append('    <bool name="%s">false</bool>' % n)
        mark("bool", n)

# attrs + styleables
GETTER_FMT = [("getColorStateList", "color|reference"), ("getColor", "color|reference"), ("getDimensionPixelSize", "dimension"),
              ("getDimensionPixelOffset", "dimension"), ("getDimension", "dimension"), ("getLayoutDimension", "dimension"),
              ("getBoolean", "boolean"), ("getInteger", "integer"), ("getInt", "integer"), ("getFloat", "float"),
              ("getFraction", "fraction"), ("getResourceId", "reference"), ("getDrawable", "reference"),
              ("getFont", "reference"), ("getTextArray", "reference"), ("getText", "string"), ("getString", "string"),
              ("getNonResourceString", "string")]
attrs_out = []
attr_done = set()


STY_GETTERS = {}
for _m in re.finditer(r"\b(get\w+)\(\s*(?:[\w.]+\.)?R\.styleable\.(\w+)", ALL):
    STY_GETTERS.setdefault(_m.group(2), set()).add(_m.group(1))


def attr_format(sname, a):
    for g, f in GETTER_FMT:
        if g in STY_GETTERS.get(sname + "_" + a, ()):
            return f
    words = [w.lower() for w in re.findall(r"[A-Z]?[a-z]+|[0-9]+", a)]
    for keys, f in (({"color", "colour"}, "color|reference"),
                    ({"size", "height", "width", "margin", "padding", "radius", "spacing", "offset"}, "dimension"),
                    ({"array", "drawable", "icon", "src", "layout", "font"}, "reference"),
                    ({"show", "respond", "wrap", "enable", "enabled", "is", "has", "use", "hide"}, "boolean"),
                    ({"hint", "text", "title", "name", "label"}, "string|reference"),
                    ({"count", "max", "min", "value", "type", "index", "duration", "measurement"}, "integer")):
        if keys & set(words):
            return f
    return f
    return "string|reference|integer|boolean|dimension|color|float"


style_blocks = []
for s, attrs in sorted(STYLEABLE.items()):
    if not need("styleable", s):
        continue
    lines = []
    for a in attrs:
        if a.startswith("android_"):
            lines.append('        <attr name="android:%s" />' % a[8:])
            continue
        if ("attr", a) in LIB or a in attr_done:
            lines.append("        <attr name=%s%s%s />" % (Q, a, Q))
        else:
            attr_done.add(a)
            lines.append("        <attr name=%s%s%s format=\"%s\" />" % (Q, a, Q, attr_format(s, a)))
            mark("attr", a)
    style_blocks.append('    <declare-styleable name="%s">\n%s\n    </declare-styleable>' % (s, "\n".join(lines)) if lines
                        else '    <declare-styleable name="%s" />' % s)
    mark("styleable", s)
for a in sorted(USED["attr"]):
    if need("attr", a) and a not in attr_done:
        l = a.lower()
        f = attr_format("", a)
        if "|float" in f or f == "string|reference":
            f = "reference|string" if f == "string|reference" else "reference|color"
        attrs_out.append("    <attr name=%s%s%s format=\"%s\" />" % (Q, a, Q, f))
        attr_done.add(a)
        mark("attr", a)

values = []
for block in (colors, dimens, styles, arrays, integers, bools, attrs_out, style_blocks):
    values += block
write("values/values.xml", '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % "\n".join(values))


stage('4. drawables / mipmaps')
# ---------------------------------------------------------------- 4. drawables / mipmaps
def png(rgba, size=24):
    r, g, b, a = rgba
    raw = b"".join(b"\x00" + bytes((r, g, b, a)) * size for _ in range(size))

    def chunk(tag, data):
        return struct.pack(">I", len(data)) + tag + data + struct.pack(">I", zlib.crc32(tag + data) & 0xFFFFFFFF)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))


def rgba_of(hexc):
    hexc = hexc.lstrip("#")
    if len(hexc) == 8:
        return int(hexc[2:4], 16), int(hexc[4:6], 16), int(hexc[6:8], 16), int(hexc[:2], 16)
    return int(hexc[:2], 16), int(hexc[2:4], 16), int(hexc[4:6], 16), 255


def drawable_color(name):
    c = color_for(name)
    if c == "#00000000":
        return "#80808080"
    return c


for n in sorted(USED["drawable"]):
    if not need("drawable", n):
        continue
    mark("drawable", n)
    if n != n.lower():
        # file names must be lower case: a colour drawable in values instead
        c = drawable_color(n) if "transparent" not in n.lower() else "#00000000"
        ALIASES.append('    <drawable name="%s">%s</drawable>' % (n, c))
        continue
    if re.search(r"selector|_state|toggle", n):
        on, off = hue_color(n + "on", 0.7, 0.6), hue_color(n + "off", 0.1, 0.85)
        items = "".join('    <item android:state_%s="true"><shape><solid android:color="%s" /></shape></item>\n' % (s, on)
                        for s in ("pressed", "checked", "selected", "activated"))
        write("drawable/%s.xml" % n, '<?xml version="1.0" encoding="utf-8"?>\n<selector %s>\n%s'
              '    <item android:state_enabled="false"><shape><solid android:color="#BDBDBD" /></shape></item>\n'
              '    <item><shape><solid android:color="%s" /></shape></item>\n</selector>\n' % (ANDROID_NS, items, off))
    else:
        write("drawable/%s.png" % n, png(rgba_of(drawable_color(n))))
for n in sorted(USED["mipmap"]):
    if need("mipmap", n):
        mark("mipmap", n)
        write("mipmap/%s.png" % n, png(rgba_of(drawable_color(n)), 48))

stage('5. raw')
# ---------------------------------------------------------------- 5. raw
LOTTIE = ('{"v":"5.7.4","fr":30,"ip":0,"op":30,"w":100,"h":100,"nm":"%s","ddd":0,"assets":[],"layers":[{"ddd":0,'
          '"ind":1,"ty":4,"nm":"shape","sr":1,"ks":{"o":{"a":0,"k":100},"r":{"a":0,"k":0},"p":{"a":0,"k":[50,50,0]},'
          '"a":{"a":0,"k":[0,0,0]},"s":{"a":0,"k":[100,100,100]}},"ao":0,"shapes":[{"ty":"gr","it":[{"ty":"rc",'
          '"d":1,"s":{"a":0,"k":[60,60]},"p":{"a":0,"k":[0,0]},"r":{"a":0,"k":8},"nm":"rect"},{"ty":"fl",'
          '"c":{"a":0,"k":[%s,1]},"o":{"a":0,"k":100},"r":1,"nm":"fill"},{"ty":"tr","p":{"a":0,"k":[0,0]},'
          '"a":{"a":0,"k":[0,0]},"s":{"a":0,"k":[100,100]},"r":{"a":0,"k":0},"o":{"a":0,"k":100}}],"nm":"group"}],'
          '"ip":0,"op":30,"st":0,"bm":0}],"markers":[]}\n')
# 1x1 GIF (one pixel of a given colour)
def gif(rgb):
    r, g, b, _ = rgb
    return (b"GIF89a\x01\x00\x01\x00\x80\x00\x00" + bytes((r, g, b)) + b"\x00\x00\x00"
            b"!\xf9\x04\x00\x00\x00\x00\x00,\x00\x00\x00\x00\x01\x00\x01\x00\x00\x02\x02D\x01\x00;")


for n in sorted(USED["raw"]):
    if not need("raw", n):
        continue
    mark("raw", n)
    ctx = " ".join(ALL[max(0, m.start() - 200):m.end() + 60] for m in re.finditer(r"R\.raw\.%s\b" % n, ALL))
    if re.search(r"countries", n):
        write("raw/%s.json" % n, "[]\n")
    elif re.search(r"maps_theme|style", n):
        write("raw/%s.json" % n, "[]\n")
    elif re.search(r"ormlite|config", n):
        write("raw/%s.txt" % n, "\n")
    elif re.fullmatch(r"[a-z]\d", n) or re.search(r"gif|Glide", ctx) and "Lottie" not in ctx:
        write("raw/%s.gif" % n, gif(rgba_of(drawable_color(n))))
    else:
        r, g, b, _ = rgba_of(hue_color(n))
        write("raw/%s.json" % n, LOTTIE % (n, "%.3f,%.3f,%.3f" % (r / 255, g / 255, b / 255)))

stage('6. fonts')
# ---------------------------------------------------------------- 6. fonts
for n in sorted(USED["font"]):
    if need("font", n):
        mark("font", n)
        os.makedirs(os.path.join(RES, "font"), exist_ok=True)
        bold = re.search(r"bold|black|heavy|semibold", n)
        shutil.copy(FONT_SRC.replace(".ttf", "-Bold.ttf") if bold else FONT_SRC, os.path.join(RES, "font", n + ".ttf"))

stage('7. menu / anim / others')
# ---------------------------------------------------------------- 7. menu / anim / others
MENU_IDS = set()
for n in sorted(USED["menu"]):
    if not need("menu", n):
        continue
    mark("menu", n)
    ids = []
    for p, t in CODE.items():
        if re.search(r"R\.menu\.%s\b" % n, t):
            spans = [t[m.start():m.start() + 1500] for m in re.finditer(
                r"onOptionsItemSelected|onMenuItemClick|setOnMenuItemClickListener|onNavigationItemSelected", t)]
            spans += re.findall(r"findItem\(\s*(?:[\w.]+\.)?R\.id\.\w+", t)
            for sp in spans:
                for m in re.finditer(r"(?<![\w$])((?:[a-z]\w*\.)*)R\.id\.(\w+)", sp):
                    if not m.group(1).startswith(LIB_PREFIXES) and m.group(2) not in ids:
                        ids.append(m.group(2))
    items = "".join('    <item\n        android:id="@+id/%s"\n        android:title="%s" />\n' % (i, xml_text(words(i))) for i in ids)
    MENU_IDS.update(ids)
    write("menu/%s.xml" % n, '<?xml version="1.0" encoding="utf-8"?>\n<menu %s>\n%s</menu>\n' % (ANDROID_NS, items))

for n in sorted(USED["anim"]):
    if not need("anim", n):
        continue
    mark("anim", n)
    l = n.lower()
    if "fade_in" in l:
        body = '<alpha %s android:duration="200" android:fromAlpha="0" android:toAlpha="1" />' % ANDROID_NS
    elif "fade_out" in l:
        body = '<alpha %s android:duration="200" android:fromAlpha="1" android:toAlpha="0" />' % ANDROID_NS
    elif "nothing" in l:
        body = '<translate %s android:duration="200" android:fromYDelta="0" android:toYDelta="0" />' % ANDROID_NS
    else:
        fx, tx, fy, ty = "0", "0", "0", "0"
        if "from_bottom" in l or "slide_up" in l:
            fy = "100%"
        elif "to_bottom" in l or "slide_down" in l:
            ty = "100%"
        elif "from_right" in l:
            fx = "100%"
        elif "to_right" in l:
            tx = "100%"
        elif "from_left" in l:
            fx = "-100%"
        elif "to_left" in l:
            tx = "-100%"
        elif "to_top" in l:
            ty = "-100%"
        elif "from_top" in l:
            fy = "-100%"
        body = ('<translate %s android:duration="250" android:fromXDelta="%s" android:toXDelta="%s" '
                'android:fromYDelta="%s" android:toYDelta="%s" />' % (ANDROID_NS, fx, tx, fy, ty))
    if HIDE_FROM_PINNING:
        write("anim/%s_anim.xml" % n, '<?xml version="1.0" encoding="utf-8"?>\n' + body + "\n")
        ALIASES.append("    <item type='anim' name='%s'>@anim/%s_anim</item>" % (n, n))
    else:
        write("anim/%s.xml" % n, '<?xml version="1.0" encoding="utf-8"?>\n' + body + "\n")

for typ in ("animator", "interpolator", "navigation", "xml", "transition"):
    for n in sorted(USED[typ]):
        if need(typ, n):
            print("gen_res: not generated (no rule): %s/%s" % (typ, n), file=sys.stderr)

if ALIASES:
    write("values/aliases.xml", '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % "\n".join(ALIASES))
stage('ids not in layouts/menus')
# ---------------------------------------------------------------- ids not in layouts/menus
ids = sorted(i for i in USED["id"] if need("id", i) and i not in IN_LAYOUT_IDS and i not in MENU_IDS)
write("values/ids.xml", '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n'
      % "\n".join('    <item type="id" name="%s" />' % i for i in ids))
for i in USED["id"]:
    if need("id", i):
        mark("id", i)

# what src/main/AndroidManifest.xml names: the app's theme and the FileProviders' paths
write("values/themes.xml", '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
      '    <style name="AppTheme" parent="Theme.MaterialComponents.Light.NoActionBar" />\n</resources>\n')
write("xml/file_paths.xml", '<?xml version="1.0" encoding="utf-8"?>\n<paths>\n'
      '    <cache-path name="cache" path="." />\n    <files-path name="files" path="." />\n'
      '    <external-files-path name="external_files" path="." />\n</paths>\n')

for t in sorted(WRITTEN):
    print("gen_res: %-10s %d" % (t, len(WRITTEN[t])))

# hand-written resources that no code names (a nav graph, a menu wired in a layout) lie over the
# generated ones: tools/res/hand mirrors src/main/res
HAND = os.path.join(os.path.dirname(os.path.abspath(__file__)), "hand")
for dp, _, fs in os.walk(HAND):
    for f in fs:
        rel = os.path.relpath(os.path.join(dp, f), HAND)
        os.makedirs(os.path.dirname(os.path.join(RES, rel)), exist_ok=True)
        # a hand resource of another kind (an animation-list .xml for a generated .png) replaces it
        for ext in ('.png', '.xml'):
            other = os.path.splitext(os.path.join(RES, rel))[0] + ext
            if other != os.path.join(RES, rel) and os.path.exists(other):
                os.remove(other)
        shutil.copyfile(os.path.join(dp, f), os.path.join(RES, rel))
