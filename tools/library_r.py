"""Writes one R.java for each unpacked AAR that has an R.txt, with the ids of the app's link.

usage: library_r.py <app R.txt> <folder of unpacked AARs> <output source folder>
"""
import os, re, sys

app_r, aars, out = sys.argv[1:4]
ids = {}
for line in open(app_r):
    kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
    ids[(rtype, name)] = (kind, value)

packages = {}
for aar in sorted(os.listdir(aars)):
    rtxt = os.path.join(aars, aar, "R.txt")
    manifest = os.path.join(aars, aar, "AndroidManifest.xml")
    if not os.path.isfile(rtxt) or not os.path.isfile(manifest) or os.path.getsize(rtxt) == 0:
        continue
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    types = packages.setdefault(package, {})
    for line in open(rtxt):
        kind, rtype, name, _ = line.rstrip("\n").split(" ", 3)
        if (rtype, name) in ids:
            app_kind, value = ids[(rtype, name)]
            types.setdefault(rtype, {})[name] = f"        public static {app_kind} {name} = {value};"

for package, types in packages.items():
    folder = os.path.join(out, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write(f"package {package};\n\npublic final class R {{\n")
        for rtype, fields in sorted(types.items()):
            f.write(f"    public static final class {rtype} {{\n" + "\n".join(fields.values()) + "\n    }\n")
        f.write("}\n")
