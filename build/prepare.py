#!/usr/bin/env python3
"""Build step run by Maven before compiling (generate-sources).

1. Stages the sources: every first-commit file named in build/compile-list.txt, every file that is
   not in the first commit (build/first-commit.txt), and the library stand-ins of stubs/lib, as
   links in target/staged-src.
2. Unpacks each AAR's classes.jar and libs/*.jar into target/classes (Maven puts no AAR on a class
   path), keeping META-INF/*.kotlin_module.
3. Copies the AARs' resources, rewritten to forms that Debian's aapt 1 (API 29) reads, and runs
   aapt: com.rensafen.tfc.R, one small R per library package, and the resource apk that
   Robolectric loads (named in com/android/tools/test_config.properties).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target")
SRC = os.path.join(ROOT, "src", "main", "java")
STAGED = os.path.join(T, "staged-src")
GEN = os.path.join(T, "generated-r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.rensafen.tfc"


def lines(name):
    with open(os.path.join(ROOT, "build", name)) as f:
        return [l.strip() for l in f if l.strip() and not l.startswith("#")]


def link(src, rel):
    dst = os.path.join(STAGED, rel)
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    os.symlink(src, dst)


def stage():
    shutil.rmtree(STAGED, ignore_errors=True)
    os.makedirs(STAGED)
    first = set(lines("first-commit.txt"))
    wanted = set(lines("compile-list.txt"))
    compiled = 0
    for dirpath, _, files in os.walk(SRC):
        for f in files:
            if not f.endswith((".kt", ".java")):
                continue
            rel = os.path.relpath(os.path.join(dirpath, f), SRC)
            if rel in first and rel not in wanted:
                continue
            compiled += rel in first
            link(os.path.join(dirpath, f), rel)
    stubs = os.path.join(ROOT, "stubs", "lib")
    for dirpath, _, files in os.walk(stubs):
        for f in files:
            link(os.path.join(dirpath, f), os.path.join("stubs", os.path.relpath(os.path.join(dirpath, f), stubs)))
    for dirpath, _, files in os.walk(GEN):
        for f in files:
            link(os.path.join(dirpath, f), os.path.join("r", os.path.relpath(os.path.join(dirpath, f), GEN)))
    print(f"first-commit files compiled: {compiled} of {len(first)}")


def unpack_classes(aar_dir, out):
    stamp_dir = os.path.join(T, "aar-stamps")
    os.makedirs(stamp_dir, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(aar_dir, "*.aar"))):
        stamp = os.path.join(stamp_dir, os.path.basename(aar) + "." + os.path.basename(out))
        if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
            continue
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                    extract_jar(z.read(name), out)
        open(stamp, "w").close()


def extract_jar(data, out):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as j:
        for name in j.namelist():
            if name.endswith("/") or (name.startswith("META-INF/") and not name.endswith(".kotlin_module")
                                      and not name.startswith("META-INF/services/")):
                continue
            dst = os.path.join(out, name)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            with open(dst, "wb") as f:
                f.write(j.read(name))


# --- resources -------------------------------------------------------------------------------

def qualifier_version(folder):
    m = re.search(r"-v(\d+)(?:-|$)", folder)
    return int(m.group(1)) if m else 0


def rewrite_values(text, macros):
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\"\s*>([^<]*%)</dimen>", r'<item type="dimen" name="\1">\2</item>', text)
    text = re.sub(r"<macro\s+name=\"[^\"]+\"\s*>[^<]*</macro>", "", text)

    def styleable(m):
        seen, out = set(), []
        for attr in re.finditer(r"<attr\b[^>]*?(?:/>|>.*?</attr>)", m.group(2), re.S):
            a = attr.group(0)
            name = re.search(r'name="([^"]+)"', a).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith("android:"):
                a = re.sub(r'\s+format="[^"]*"', "", a)
            if name == "android:lStar":
                a = a.replace("android:lStar", "android_lStar")
            out.append(a)
        return m.group(1) + "\n".join(out) + m.group(3)

    text = re.sub(r"(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)", styleable, text, flags=re.S)
    if "android_lStar" in text and '<attr name="android_lStar" format' not in text:
        text = text.replace("</resources>", '<attr name="android_lStar" format="float"/>\n</resources>', 1)
    return replace_macros(text, macros)


def replace_macros(text, macros):
    return re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)


def copy_res(aar, dest, macros):
    """Extracts and rewrites one AAR's res/; returns its package name."""
    with zipfile.ZipFile(aar) as z:
        manifest = z.read("AndroidManifest.xml").decode("utf-8", "replace")
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        for name in z.namelist():
            if not name.startswith("res/") or name.endswith("/"):
                continue
            folder = name.split("/")[1]
            if qualifier_version(folder) >= 30:
                continue
            data = z.read(name)
            if name.endswith(".xml"):
                text = data.decode("utf-8")
                if folder.startswith("values"):
                    text = rewrite_values(text, macros)
                else:
                    text = re.sub(r'"@id/', '"@+id/', text)
                    text = replace_macros(text, macros)
                    text = text.replace("android:lStar", "app:android_lStar") if "android:lStar" in text else text
                data = text.encode("utf-8")
            dst = os.path.join(dest, name)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            with open(dst, "wb") as f:
                f.write(data)
    return package


def compiled_sources():
    first = set(lines("first-commit.txt"))
    wanted = set(lines("compile-list.txt"))
    for dirpath, _, files in os.walk(SRC):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), SRC)
            if f.endswith((".kt", ".java")) and (rel not in first or rel in wanted):
                yield os.path.join(dirpath, f)


def resources(aar_dir):
    aars = sorted(glob.glob(os.path.join(aar_dir, "*.aar")))
    macros = {}
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name.startswith("res/values") and name.endswith(".xml"):
                    for m in re.finditer(r"<macro\s+name=\"([^\"]+)\"\s*>([^<]*)</macro>", z.read(name).decode("utf-8")):
                        macros[m.group(1)] = m.group(2).strip()
    res_root = os.path.join(T, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    packages, dirs = set(), []
    for aar in aars:
        dest = os.path.join(res_root, os.path.basename(aar)[:-4])
        packages.add(copy_res(aar, dest, macros))
        if os.path.isdir(os.path.join(dest, "res")):
            dirs.append(os.path.join(dest, "res"))
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-J", GEN, "-F", os.path.join(T, "resources.apk"),
           "-S", os.path.join(ROOT, "src", "main", "res")]
    for d in dirs:
        cmd += ["-S", d]
    if os.path.isdir(os.path.join(ROOT, "src", "main", "assets")):
        cmd += ["-A", os.path.join(ROOT, "src", "main", "assets")]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.exit("aapt failed:\n" + r.stderr[-20000:])
    r_java = os.path.join(GEN, *APP_PACKAGE.split("."), "R.java")
    text = open(r_java).read()
    text = text.replace("public static final class", "public static class")
    open(r_java, "w").write(text)
    kinds = re.findall(r"public static class (\w+) \{", text)
    for package in sorted(packages - {APP_PACKAGE}):
        body = "".join(f"    public static class {k} extends {APP_PACKAGE}.R.{k} {{}}\n" for k in kinds)
        path = os.path.join(GEN, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w") as f:
            f.write(f"package {package};\n\npublic final class R {{\n{body}}}\n")
    config = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={os.path.join(T, 'resources.apk')}\n")


def main():
    os.makedirs(os.path.join(T, "classes"), exist_ok=True)
    unpack_classes(os.path.join(T, "aars"), os.path.join(T, "classes"))
    os.makedirs(os.path.join(T, "test-classes"), exist_ok=True)
    unpack_classes(os.path.join(T, "test-aars"), os.path.join(T, "test-classes"))
    resources(os.path.join(T, "aars"))
    stage()


main()
