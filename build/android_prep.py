#!/usr/bin/env python3
"""Prepares the Android side of the Maven build (run by the root pom before the app module compiles).

- unpacks the AARs that the root pom copied to target/android/aars and merges their classes into
  target/android/libs.jar (main) and target/android/test-libs.jar (androidx.test);
- makes their resources readable by Debian's aapt (v1) and runs aapt over the app's and the libraries'
  resources: the R classes go to target/android/gen, the compiled resources to target/android/resources.apk;
- writes BuildConfig, Robolectric's test_config.properties, and stages the app's sources less the files
  listed in build/excluded-sources.txt into target/android/src.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), ".."))
OUT = os.path.join(ROOT, "target", "android")
APP_PACKAGE = "com.valmedor.tarot.card.reading.numerology"
FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
TEST_ONLY = ("monitor-", "espresso-idling-resource-")


def unpack_aars():
    aar_dir, unpacked = os.path.join(OUT, "aars"), os.path.join(OUT, "aar")
    shutil.rmtree(unpacked, ignore_errors=True)
    libs = []
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith(".aar"):
            continue
        target = os.path.join(unpacked, name[:-4])
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            aar.extractall(target)
        libs.append(target)
    return libs


def merge_jars(libs, test_only, jar_path):
    seen = set()
    with zipfile.ZipFile(jar_path, "w", zipfile.ZIP_STORED) as out:
        for lib in libs:
            if os.path.basename(lib).startswith(TEST_ONLY) != test_only:
                continue
            jars = [os.path.join(lib, "classes.jar")]
            libs_dir = os.path.join(lib, "libs")
            if os.path.isdir(libs_dir):
                jars += [os.path.join(libs_dir, j) for j in sorted(os.listdir(libs_dir)) if j.endswith(".jar")]
            for jar in jars:
                if not os.path.exists(jar):
                    continue
                with zipfile.ZipFile(jar) as src:
                    for entry in src.infolist():
                        meta = entry.filename.startswith("META-INF/") and not entry.filename.endswith(".kotlin_module")
                        if entry.filename in seen or entry.is_dir() or meta:
                            continue
                        seen.add(entry.filename)
                        out.writestr(entry, src.read(entry.filename))


QUALIFIED_V = re.compile(r"-v(\d+)(-|$)")


def fix_res(lib, dest):
    """Copies one library's res folder, rewritten so that aapt v1 reads it. Returns the @+id names of its layouts."""
    src = os.path.join(lib, "res")
    ids = set()
    for folder in sorted(os.listdir(src)):
        m = QUALIFIED_V.search(folder)
        if m and int(m.group(1)) >= 31:
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            if not f.endswith(".xml"):
                shutil.copy(path, os.path.join(dest, folder, f))
                continue
            text = open(path, encoding="utf-8").read()
            text = "\n".join(l for l in text.split("\n") if "android:lStar" not in l)
            text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
            if folder.startswith("values"):
                text = re.sub(r"<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"\s*/>", r'<attr name="\1"/>', text)
                text = re.sub(r"<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"\s*/>", r'<attr name="\1"/>', text)
            ids.update(re.findall(r"@\+id/([\w.]+)", text))
            open(os.path.join(dest, folder, f), "w", encoding="utf-8").write(text)
    return ids


def run_aapt(libs):
    res_root = os.path.join(OUT, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    dirs, packages, ids = [], [], set()
    for lib in libs:
        if os.path.basename(lib).startswith(TEST_ONLY):
            continue
        manifest = open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if package not in packages and package != APP_PACKAGE:
            packages.append(package)
        if os.path.isdir(os.path.join(lib, "res")) and os.listdir(os.path.join(lib, "res")):
            dest = os.path.join(res_root, os.path.basename(lib))
            ids |= fix_res(lib, dest)
            dirs.append(dest)
    extra = os.path.join(res_root, "library-ids", "values")
    os.makedirs(extra)
    with open(os.path.join(extra, "ids.xml"), "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        f.writelines(f'    <item type="id" name="{i}"/>\n' for i in sorted(ids))
        f.write("</resources>\n")
    dirs.append(os.path.dirname(extra))
    gen = os.path.join(OUT, "gen")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), "-S", os.path.join(ROOT, "src", "main", "res")]
    for d in dirs:
        cmd += ["-S", d]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["--extra-packages", ":".join(packages), "-I", FRAMEWORK_RES, "-J", gen,
            "-F", os.path.join(OUT, "resources.apk")]
    subprocess.run(cmd, check=True)
    return gen


def write_build_config(gen):
    path = os.path.join(gen, *APP_PACKAGE.split("."), "BuildConfig.java")
    with open(path, "w") as f:
        f.write(f"package {APP_PACKAGE};\n\npublic final class BuildConfig {{\n"
                "    public static final boolean DEBUG = true;\n"
                f"    public static final String APPLICATION_ID = \"{APP_PACKAGE}\";\n"
                "    public static final String BUILD_TYPE = \"debug\";\n}\n")


def write_test_config():
    folder = os.path.join(OUT, "test-config", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')}\n"
                f"android_resource_apk={os.path.join(OUT, 'resources.apk')}\n"
                f"android_custom_package={APP_PACKAGE}\n")


def stage_sources():
    src, dest = os.path.join(ROOT, "src", "main", "java"), os.path.join(OUT, "src")
    excluded = set()
    for line in open(os.path.join(ROOT, "build", "excluded-sources.txt"), encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            excluded.add(line.rstrip("/"))
    shutil.rmtree(dest, ignore_errors=True)
    for folder, _, files in os.walk(src):
        rel_folder = os.path.relpath(folder, src)
        for f in files:
            rel = os.path.normpath(os.path.join(rel_folder, f))
            parts = rel.split(os.sep)
            if any("/".join(parts[:i]) in excluded for i in range(1, len(parts) + 1)):
                continue
            os.makedirs(os.path.join(dest, rel_folder), exist_ok=True)
            shutil.copy(os.path.join(folder, f), os.path.join(dest, rel))


def main():
    libs = unpack_aars()
    merge_jars(libs, False, os.path.join(OUT, "libs.jar"))
    merge_jars(libs, True, os.path.join(OUT, "test-libs.jar"))
    gen = run_aapt(libs)
    write_build_config(gen)
    write_test_config()
    stage_sources()


if __name__ == "__main__":
    main()
