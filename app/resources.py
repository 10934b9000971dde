#!/usr/bin/env python3
"""Runs Debian's aapt over the app's res/ and the libraries' prepared res/: writes R for the app and for
every library package into target/generated-sources/r, the binary resources into target/resources.ap_, and
the test_config.properties through which Robolectric finds them."""
import glob, os, subprocess, sys

app = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
root, target = os.path.dirname(app), os.path.join(app, "target")
manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
gen, apk = os.path.join(target, "generated-sources", "r"), os.path.join(target, "resources.ap_")
os.makedirs(gen, exist_ok=True)
libs = os.path.join(root, "libs", "target")
with open(os.path.join(libs, "packages.txt")) as f:
    packages = f.read().strip()
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
           "-S", os.path.join(root, "src", "main", "res")]
for res in sorted(glob.glob(os.path.join(libs, "res", "*"))):
    command += ["-S", res]
command += ["-I", "/usr/share/android-framework-res/framework-res.apk", "-J", gen,
            "--extra-packages", packages, "-F", apk]
subprocess.run(command, check=True)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n"
            "android_custom_package=com.ixlefen.merge.makeover.diy.mixer.funny\n")
