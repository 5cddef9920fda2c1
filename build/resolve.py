#!/usr/bin/env python3
"""Flattens build/libraries.txt (top-level libraries) into the explicit dependency list of pom.xml.

Maven's own transitive resolution fails for many Android POMs (no <type>aar</type>, strict ranges,
Kotlin-multiplatform -android/-jvm artifacts), so this reads each library's Gradle module file (or
its POM), takes the highest version asked for, and writes every artifact with its type between the
<!-- libs:begin --> and <!-- libs:end --> markers of pom.xml. Run it after changing libraries.txt.
"""
import json, os, re, sys, urllib.request, xml.etree.ElementTree as ET

MISSING = []
REPO = "https://repo.maven.apache.org/maven2"
CACHE = os.path.expanduser("~/.cache/tfc-resolve")
HERE = os.path.dirname(os.path.abspath(__file__))
SKIP = {"org.jetbrains.kotlin:kotlin-stdlib-common", "org.jetbrains.kotlin:kotlin-stdlib-jdk7",
        "org.jetbrains.kotlin:kotlin-stdlib-jdk8", "com.google.guava:listenablefuture",
        "com.google.android:annotations",
        # A dependency of the Flow JVM SDK that Maven Central does not serve (only its RLP
        # encoding needs it).
        "com.github.TrustedDataFramework:java-rlp"}


def fetch(path):
    local = os.path.join(CACHE, path.replace("/", "_"))
    if os.path.exists(local):
        data = open(local, "rb").read()
        return data or None
    os.makedirs(CACHE, exist_ok=True)
    try:
        data = urllib.request.urlopen(f"{REPO}/{path}", timeout=60).read()
    except Exception:
        data = b""
    open(local, "wb").write(data)
    return data or None


def vkey(v):
    parts = []
    for p in re.split(r"[.\-]", v):
        if p.isdigit():
            parts.append((2, int(p), ""))
        else:
            m = re.match(r"([a-zA-Z]+)(\d*)", p)
            q = m.group(1).lower() if m else p
            rank = {"alpha": 0, "a": 0, "beta": 1, "b": 1, "rc": 2, "cr": 2}.get(q, 3)
            parts.append((rank if rank < 3 else 1.5, int(m.group(2)) if m and m.group(2) else 0, q))
    return parts + [(1.9, 0, "")]


def base(g, a, v):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}"


def clean_version(v):
    v = (v or "").strip()
    if v.startswith("[") or v.startswith("("):
        v = v.strip("[]()").split(",")[0].strip()
    return v


def from_module(g, a, v):
    data = fetch(base(g, a, v) + ".module")
    if not data:
        return None
    m = json.loads(data)

    def score(var):
        at = var.get("attributes", {})
        if at.get("org.gradle.usage") != "java-runtime" and "Runtime" not in var["name"]:
            return -1
        if at.get("org.gradle.category", "library") != "library":
            return -1
        if at.get("org.gradle.docstype"):
            return -1
        plat = at.get("org.jetbrains.kotlin.platform.type")
        if plat == "androidJvm":
            return 3 + ("release" in var["name"].lower())
        if plat == "jvm":
            return 2
        if plat is None:
            return 1 + ("release" in var["name"].lower())
        return -1

    vs = sorted(m.get("variants", []), key=score, reverse=True)
    if not vs or score(vs[0]) < 0:
        return None
    var = vs[0]
    if "available-at" in var:
        t = var["available-at"]
        return {"type": None, "deps": [(t["group"], t["module"], t["version"])], "constraints": []}
    ext = None
    for f in var.get("files", []):
        if f["name"].endswith(".aar"):
            ext = "aar"
        elif f["name"].endswith(".jar") and ext is None:
            ext = "jar"
    deps = []
    for d in var.get("dependencies", []):
        if "platform" in d.get("attributes", {}).get("org.gradle.category", ""):
            continue
        ver = d.get("version", {})
        dv = ver.get("strictly") or ver.get("requires") or ver.get("prefers")
        if dv:
            deps.append((d["group"], d["module"], clean_version(dv)))
    cons = []
    for d in var.get("dependencyConstraints", []):
        ver = d.get("version", {})
        dv = ver.get("strictly") or ver.get("requires") or ver.get("prefers")
        if dv:
            cons.append((d["group"], d["module"], clean_version(dv)))
    return {"type": ext, "deps": deps, "constraints": cons}


def strip(tree):
    for el in tree.iter():
        if "}" in el.tag:
            el.tag = el.tag.split("}", 1)[1]
    return tree


def pom_info(g, a, v, depth=0):
    data = fetch(base(g, a, v) + ".pom")
    if not data:
        return None
    root = strip(ET.fromstring(data))
    props, mgmt = {}, {}
    parent = root.find("parent")
    if parent is not None and depth < 6:
        pi = pom_info(parent.findtext("groupId"), parent.findtext("artifactId"), parent.findtext("version"), depth + 1)
        if pi:
            props.update(pi["props"])
            mgmt.update(pi["mgmt"])
    gid = root.findtext("groupId") or (parent.findtext("groupId") if parent is not None else g)
    props.update({"project.version": v, "project.groupId": gid, "pom.version": v, "version": v})
    if parent is not None:
        props["project.parent.version"] = parent.findtext("version")
    for p in (root.find("properties") or []):
        props[p.tag] = (p.text or "").strip()

    def sub(s):
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda mm: props.get(mm.group(1), mm.group(0)), s or "")
        return s

    dm = root.find("dependencyManagement/dependencies")
    for d in (dm if dm is not None else []):
        key = sub(d.findtext("groupId")) + ":" + sub(d.findtext("artifactId"))
        if d.findtext("scope") == "import":
            bi = pom_info(key.split(":")[0], key.split(":")[1], sub(d.findtext("version")), depth + 1)
            if bi:
                for k, val in bi["mgmt"].items():
                    mgmt.setdefault(k, val)
            continue
        mgmt[key] = sub(d.findtext("version"))
    deps = []
    ds = root.find("dependencies")
    for d in (ds if ds is not None else []):
        if d.findtext("scope") in ("test", "provided", "system") or d.findtext("optional") == "true":
            continue
        dg, da = sub(d.findtext("groupId")), sub(d.findtext("artifactId"))
        dv = clean_version(sub(d.findtext("version")) or mgmt.get(f"{dg}:{da}", ""))
        if dv:
            deps.append((dg, da, dv))
    return {"packaging": root.findtext("packaging") or "jar", "deps": deps, "props": props, "mgmt": mgmt}


def nearest(g, a, v):
    """The registry is a partial copy: where a version is missing, take the next one served."""
    data = fetch(f"{g.replace('.', '/')}/{a}/maven-metadata.xml")
    if not data:
        return None
    served = re.findall(r"<version>([^<]+)</version>", data.decode())
    served = [s for s in served if not re.search(r"alpha|beta|rc|dev", s, re.I)] or served
    up = sorted((s for s in served if vkey(s) > vkey(v)), key=vkey)
    down = sorted((s for s in served if vkey(s) < vkey(v)), key=vkey)
    return up[0] if up else (down[-1] if down else None)


def info(g, a, v):
    mi = from_module(g, a, v)
    if mi:
        if mi["type"] is None and mi["deps"] and mi["deps"][0][1] != a:
            return mi
        pi = pom_info(g, a, v)
        if mi["type"] is None:
            mi["type"] = "aar" if pi and pi["packaging"] == "aar" else "jar"
        return mi
    pi = pom_info(g, a, v)
    if pi is None:
        MISSING.append(f"{g}:{a}:{v}")
        return {"type": None, "deps": [], "constraints": []}
    t = {"aar": "aar", "pom": None}.get(pi["packaging"], "jar")
    return {"type": t, "deps": pi["deps"], "constraints": []}


def main():
    top = []
    for line in open(os.path.join(HERE, "libraries.txt")):
        line = line.split("#")[0].strip()
        if line:
            top.append(tuple(line.split(":")))
    pinned = {f"{g}:{a}": v for g, a, v in top}
    chosen, floors, done, queue = {}, {}, {}, list(top)
    while queue:
        g, a, v = queue.pop(0)
        ga = f"{g}:{a}"
        if ga in SKIP:
            continue
        if ga in pinned:
            v = pinned[ga]
        elif ga in floors and vkey(floors[ga]) > vkey(v):
            v = floors[ga]
        if ga in chosen and vkey(chosen[ga]) >= vkey(v):
            continue
        i = info(g, a, v)
        if i["type"] is None and not i["deps"] and f"{g}:{a}:{v}" in MISSING:
            alt = nearest(g, a, v)
            if alt:
                MISSING.remove(f"{g}:{a}:{v}")
                print(f"{ga}: {v} is not served, taking {alt}")
                v = alt
                if ga in chosen and vkey(chosen[ga]) >= vkey(v):
                    continue
                i = info(g, a, v)
        chosen[ga] = v
        done[ga] = i
        queue.extend(i["deps"])
        for cg, ca, cv in i["constraints"]:
            cga = f"{cg}:{ca}"
            if cga not in floors or vkey(cv) > vkey(floors[cga]):
                floors[cga] = cv
                if cga in chosen and vkey(cv) > vkey(chosen[cga]) and cga not in pinned:
                    queue.append((cg, ca, cv))
    out = []
    for ga in sorted(chosen):
        i = done[ga]
        if i["type"] is None:
            continue
        g, a = ga.split(":")
        t = "" if i["type"] == "jar" else f"<type>{i['type']}</type>"
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>"
                   f"<version>{chosen[ga]}</version>{t}<exclusions><exclusion><groupId>*</groupId>"
                   f"<artifactId>*</artifactId></exclusion></exclusions></dependency>")
    pom = os.path.join(HERE, "..", "pom.xml")
    text = open(pom).read()
    text = re.sub(r"(<!-- libs:begin -->\n).*?(\s*<!-- libs:end -->)",
                  lambda m: m.group(1) + "\n".join(out) + m.group(2), text, flags=re.S)
    open(pom, "w").write(text)
    if MISSING:
        sys.exit("not found: " + " ".join(MISSING))
    print(f"{len(out)} artifacts written to pom.xml")


main()
