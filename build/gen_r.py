"""Writes R.java files from the R.txt that aapt made for the whole resource table.

The app package and each package listed in r-packages.txt get every symbol; each library gets only
the symbols of its own R.txt, with the values of the whole table.
usage: gen_r.py <R.txt> <out dir> <AndroidManifest.xml> <r-packages.txt> <unpacked AAR dir>
"""
import os, re, sys

def read_symbols(path):
    symbols = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            kind, rtype, name, value = parts
            symbols[(rtype, name)] = (kind, value.strip())
    return symbols

def package_of(manifest):
    match = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
    return match.group(1) if match else None

def write_r(out_dir, package, symbols):
    by_type = {}
    for (rtype, name), (kind, value) in sorted(symbols.items()):
        by_type.setdefault(rtype, []).append((kind, name, value))
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype, entries in sorted(by_type.items()):
        lines.append("    public static final class %s {" % rtype)
        for kind, name, value in entries:
            value = value.replace("{", "{ ").replace("}", " }") if kind == "int[]" else value
            lines.append("        public static final %s %s = %s;" % (kind, name, value))
        lines.append("    }")
    lines.append("}")
    folder = os.path.join(out_dir, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")

def main(r_txt, out_dir, manifest, packages_file, aar_dir):
    table = read_symbols(r_txt)
    packages = [package_of(manifest)]
    packages += [l.strip() for l in open(packages_file, encoding="utf-8") if l.strip() and not l.startswith("#")]
    for package in packages:
        write_r(out_dir, package, table)
    done = set(packages)
    for name in sorted(os.listdir(aar_dir)):
        lib_r = os.path.join(aar_dir, name, "R.txt")
        lib_manifest = os.path.join(aar_dir, name, "AndroidManifest.xml")
        if not os.path.exists(lib_r) or not os.path.exists(lib_manifest):
            continue
        package = package_of(lib_manifest)
        if not package or package in done:
            continue
        done.add(package)
        own = {key: table.get(key, value) for key, value in read_symbols(lib_r).items()}
        if own:
            write_r(out_dir, package, own)

if __name__ == "__main__":
    main(*sys.argv[1:])
