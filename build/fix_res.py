"""Rewrites a library's res/ folder into the syntax that Debian's aapt (v1, API 29) reads.

usage: fix_res.py <res dir>
"""
import os, re, shutil, sys

def main(res):
    for name in os.listdir(res):
        match = re.search(r"-v(\d+)", name)
        if match and int(match.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, name))
    files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
    texts = {path: open(path, encoding="utf-8").read() for path in files}
    macros = {}
    for path, text in texts.items():
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()
    for path, text in texts.items():
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        new = re.sub(r"@macro/([A-Za-z0-9_]+)", lambda m: macros[m.group(1)], new)
        new = new.replace("<id name=", '<item type="id" name=')
        new = re.sub(r'(<attr[^>]*?) format="[a-z|]+"([^>]*name="android:)', r"\1\2", new)
        new = re.sub(r'(<attr name="android:[A-Za-z]+"[^>]*?) format="[a-z|]+"', r"\1", new)
        new = new.replace('"@id/', '"@+id/')
        new = new.replace("android:lStar", "lStar")
        new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', new)
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)

if __name__ == "__main__":
    main(sys.argv[1])
