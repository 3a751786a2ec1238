#!/usr/bin/env python3
"""Makes R for the app with Debian's aapt (aapt1, API 29 framework), from src/main/res and the AARs' resources.

aapt1 can't read some of what newer AARs hold, so their res folders are copied under target/ and mended first:
<macro> expanded, <id> written as <item type="id">, formats dropped on re-declared android: attrs, forward @id refs
made @+id, fraction dimens as items, android:lStar made a local attr, v30+ folders dropped. Then each AAR gets an R
class with the symbols of its own R.txt and the values of the merged table, as the library code reads them.
"""
import os, re, shutil, subprocess, sys, hashlib

base, target, pkg = sys.argv[1:4]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
gen = os.path.join(target, "generated-sources", "r")
res_root = os.path.join(target, "res")


def fix_tree(src, dst):
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    for d in list(os.listdir(dst)):
        m = re.search(r"-v(\d+)$", d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(dst, d))
    macros = {}
    for d in os.listdir(dst):
        if d.startswith("values"):
            for f in os.listdir(os.path.join(dst, d)):
                p = os.path.join(dst, d, f)
                t = open(p, encoding="utf-8").read()
                for name, val in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t):
                    macros[name] = val.strip()
    for d in os.listdir(dst):
        for f in os.listdir(os.path.join(dst, d)):
            p = os.path.join(dst, d, f)
            if not f.endswith(".xml"):
                continue
            t = open(p, encoding="utf-8").read()
            o = t
            if macros:
                t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
            if d.startswith("values"):
                t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", t)
                t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", t)
                t = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", t)
                t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
                t = t.replace('<attr name="android:lStar"/>', '<attr name="compat_android_lStar"/>')
            else:
                t = t.replace('"@id/', '"@+id/')
                t = re.sub(r'\s+android:lStar="[^"]*"', "", t)
            if t != o:
                open(p, "w", encoding="utf-8").write(t)


def read_rtxt(path):
    syms = []
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) >= 3:
            syms.append((parts[0], parts[1], parts[2]))
    return syms


aars = []
aar_dir = os.path.join(target, "aar")
for name in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
    d = os.path.join(aar_dir, name)
    man = os.path.join(d, "AndroidManifest.xml")
    if not os.path.exists(man):
        continue
    m = re.search(r'package="([^"]+)"', open(man, encoding="utf-8").read())
    aars.append((name, d, m.group(1) if m else None))

stamp_src = []
for root, _, files in os.walk(os.path.join(base, "src", "main", "res")):
    for f in files:
        p = os.path.join(root, f)
        stamp_src.append(p + str(os.path.getmtime(p)))
stamp_src.append(str(os.path.getmtime(os.path.join(base, "src", "main", "AndroidManifest.xml"))))
stamp_src += [a[0] for a in aars]
stamp_src.append(open(__file__, encoding="utf-8").read())
stamp = hashlib.sha1("\n".join(sorted(stamp_src)).encode()).hexdigest()
stamp_file = os.path.join(target, "res.stamp")
if os.path.exists(stamp_file) and open(stamp_file).read() == stamp and os.path.isdir(gen):
    sys.exit(0)

os.makedirs(res_root, exist_ok=True)
res_dirs = []
app_res = os.path.join(res_root, "_app")
fix_tree(os.path.join(base, "src", "main", "res"), app_res)
# the local attr that android:lStar becomes
lstar = os.path.join(app_res, "values", "compat_lstar.xml")
os.makedirs(os.path.dirname(lstar), exist_ok=True)
open(lstar, "w").write('<?xml version="1.0" encoding="utf-8"?>\n<resources><attr name="compat_android_lStar" format="float"/></resources>\n')
res_dirs.append(app_res)
for name, d, _ in aars:
    if os.path.isdir(os.path.join(d, "res")) and os.listdir(os.path.join(d, "res")):
        dst = os.path.join(res_root, name)
        fix_tree(os.path.join(d, "res"), dst)
        res_dirs.append(dst)

shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK,
       "-J", gen, "-F", os.path.join(target, "resources.ap_"), "--custom-package", pkg,
       "--output-text-symbols", target]
for r in res_dirs:
    cmd += ["-S", r]
assets = os.path.join(base, "src", "main", "assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
subprocess.run(cmd, check=True)

table = {}
for typ, kind, name in read_rtxt(os.path.join(target, "R.txt")):
    pass
for line in open(os.path.join(target, "R.txt"), encoding="utf-8"):
    parts = line.rstrip("\n").split(" ", 3)
    table[(parts[1], parts[2])] = (parts[0], parts[3])

done = {pkg}
for name, d, lib_pkg in aars:
    rtxt = os.path.join(d, "R.txt")
    if not lib_pkg or lib_pkg in done or not os.path.exists(rtxt):
        continue
    done.add(lib_pkg)
    by_kind = {}
    for line in open(rtxt, encoding="utf-8"):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) < 4:
            continue
        typ, kind, sym = parts[0], parts[1], parts[2]
        key = (kind, sym)
        if key not in table and kind == "styleable" and "android_lStar" in sym:
            key = (kind, sym.replace("android_lStar", "compat_android_lStar"))
        if key in table:
            val = table[key][1]
        else:
            val = "{}" if typ == "int[]" else "0"
        if typ == "int[]":
            val = "new int[] " + val
        by_kind.setdefault(kind, []).append("    public static %s %s = %s;" % (typ, sym, val))
    out = ["package %s;" % lib_pkg, "", "public final class R {"]
    for kind, lines in by_kind.items():
        out.append("  public static final class %s {" % kind)
        out += lines
        out.append("  }")
    out.append("}")
    pdir = os.path.join(gen, *lib_pkg.split("."))
    os.makedirs(pdir, exist_ok=True)
    open(os.path.join(pdir, "R.java"), "w").write("\n".join(out) + "\n")

bc = os.path.join(gen, "main")
os.makedirs(bc, exist_ok=True)
open(os.path.join(bc, "BuildConfig.java"), "w").write(
    "package main;\n\n/** Generated by the build. */\npublic final class BuildConfig {\n"
    "  public static final boolean env_dev = false;\n}\n")
open(stamp_file, "w").write(stamp)
