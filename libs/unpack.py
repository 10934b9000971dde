#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied into target/aars: their classes (and bundled jars) go into
target/classes, so that this module's jar carries them; their res/ goes, made readable for Debian's
aapt 1, into target/res/<aar>; their manifest packages are listed in target/packages.txt."""
import glob, io, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
target = sys.argv[1] if len(sys.argv) > 1 else "target"
classes, res_root = os.path.join(target, "classes"), os.path.join(target, "res")
shutil.rmtree(res_root, ignore_errors=True)
os.makedirs(classes, exist_ok=True)

dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
framework_attrs = set(re.findall(r"android:attr/([A-Za-z0-9_]+)", dump))
missing_attrs = set()


def unzip_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith("/") or name == "META-INF/MANIFEST.MF" or re.match(r"META-INF/.*\.(SF|RSA|DSA)$", name):
                continue
            out = os.path.join(classes, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(name))


def unknown_android(name):
    if name in framework_attrs:
        return False
    missing_attrs.add(name)
    return True


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:)', r"<attr \1", text)
    text = re.sub(r'(<attr name="android:[A-Za-z0-9_]+")\s+format="[^"]*"', r"\1", text)

    def styleable(m):
        seen, out = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r'<attr name="([^"]+)"', line)
            if a and a.group(1) in seen and line.strip().endswith("/>"):
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return "\n".join(out)
    text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
    text = re.sub(r'name="android:([A-Za-z0-9_]+)"',
                  lambda m: f'name="android_{m.group(1)}"' if unknown_android(m.group(1)) else m.group(0), text)
    return text


def fix_other(text):
    text = text.replace('"@id/', '"@+id/')
    return re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"',
                  lambda m: "" if unknown_android(m.group(1)) else m.group(0), text)


packages = []
for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or entry.startswith("libs/") and entry.endswith(".jar"):
                unzip_jar(z.read(entry))
        manifest = z.read("AndroidManifest.xml").decode()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = [e for e in z.namelist() if e.startswith("res/") and not e.endswith("/")]
        if not res:
            continue
        packages.append(package)
        for entry in res:
            folder = entry.split("/")[1]
            version = re.search(r"-v(\d+)", folder)
            if version and int(version.group(1)) > 29:
                continue
            data = z.read(entry)
            if entry.endswith(".xml"):
                text = data.decode("utf-8")
                text = fix_values(text) if folder.startswith("values") else fix_other(text)
                data = text.encode("utf-8")
            out = os.path.join(res_root, name, entry[4:])
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(data)

os.makedirs(os.path.join(res_root, "zz-missing-attrs", "values"), exist_ok=True)
with open(os.path.join(res_root, "zz-missing-attrs", "values", "attrs.xml"), "w") as f:
    f.write("<resources>\n")
    for attr in sorted(missing_attrs):
        f.write(f'    <attr name="android_{attr}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>\n')
    f.write("</resources>\n")
with open(os.path.join(target, "packages.txt"), "w") as f:
    f.write(":".join(sorted(set(packages))) + "\n")
