#!/usr/bin/env python3
"""Android build step that Maven has no plugin for: unpacks the AARs that maven-dependency-plugin
copied to target/aars (classes into target/classes, res into target/aar-res with the fixes that
Debian's aapt 10 needs) and compiles the app's and the libraries' resources with aapt into
target/resources.ap_ and the libraries' R classes into target/generated-sources/r.
The app's own R stays the committed R.java (its ids are pinned by res/values/public.xml).
Usage: android.py <project dir> <framework-res.apk>"""
import glob, os, re, shutil, subprocess, sys, zipfile

base, framework = sys.argv[1], sys.argv[2]
target = os.path.join(base, "target")
classes, res_out, gen = (os.path.join(target, d) for d in ("classes", "aar-res", "generated-sources/r"))
for d in (classes, gen):
    os.makedirs(d, exist_ok=True)
shutil.rmtree(res_out, ignore_errors=True)


def fix_values(text):
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<attr name=\"android:lStar\"\s*/>", "", text)
    text = re.sub(r"<attr\b[^>]*name=\"android:[^\"]+\"[^>]*/>",
                  lambda m: re.sub(r"\s+format=\"[^\"]*\"", "", m.group(0)), text)

    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r"<attr\b[^>]*name=\"([^\"]+)\"[^>]*/>", line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return "\n".join(out)
    return re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, text, flags=re.S)


packages, res_dirs = [], []
for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        manifest = z.read("AndroidManifest.xml").decode("utf-8") if "AndroidManifest.xml" in z.namelist() else ""
        jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for j in jars:
            data = z.read(j)
            tmp = os.path.join(target, "aar-tmp.jar")
            with open(tmp, "wb") as f:
                f.write(data)
            with zipfile.ZipFile(tmp) as cj:
                for entry in cj.namelist():
                    if entry.endswith(".class") or (not entry.startswith("META-INF/") and not entry.endswith("/")):
                        cj.extract(entry, classes)
                    elif entry.startswith("META-INF/") and entry.endswith(".kotlin_module"):
                        cj.extract(entry, classes)
            os.remove(tmp)
        res = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        if not res:
            continue
        pkg = re.search(r'package="([^"]+)"', manifest).group(1)
        out = os.path.join(res_out, name)
        for n in res:
            path = os.path.join(out, n[4:])
            os.makedirs(os.path.dirname(path), exist_ok=True)
            data = z.read(n)
            if n.endswith(".xml"):
                text = data.decode("utf-8")
                if "/values" in n:
                    text = fix_values(text)
                text = re.sub(r"\s+android:lStar=\"[^\"]*\"", "", text)
                data = text.encode("utf-8")
            with open(path, "wb") as f:
                f.write(data)
        if pkg not in packages:
            packages.append(pkg)
        res_dirs.append(out)

cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", framework,
       "-S", os.path.join(base, "src/main/res")]
for d in res_dirs:
    cmd += ["-S", d]
cmd += ["--extra-packages", ":".join(packages), "--custom-package", "aapt.unused",
        "--min-sdk-version", "24", "--target-sdk-version", "34",
        "-J", gen, "-F", os.path.join(target, "resources.ap_")]
subprocess.run(cmd, check=True)
shutil.rmtree(os.path.join(gen, "aapt"), ignore_errors=True)

# framework-res 29 has no android:lStar; ColorStateListInflaterCompat reads this index.
core_r = os.path.join(gen, "androidx/core/R.java")
if os.path.exists(core_r):
    text = open(core_r).read()
    if "ColorStateListItem_android_lStar" not in text:
        text = re.sub(r"(public static final int ColorStateListItem_lStar\s*=\s*\d+;)",
                      r"\1\n        public static final int ColorStateListItem_android_lStar = ColorStateListItem_lStar;", text, 1)
        open(core_r, "w").write(text)
