"""Marks the classes of a jar as Java 6 class files.

The WeChat open SDK's classes say Java 7 but carry no stack map frames, which the JVM's Java 7
verifier requires (Android's tools don't check them). As Java 6 files they are verified the older
way, which needs none. usage: java6.py <jar>
"""
import struct, sys, zipfile

def main(jar):
    with zipfile.ZipFile(jar) as source:
        entries = [(info, source.read(info)) for info in source.infolist()]
    with zipfile.ZipFile(jar, "w", zipfile.ZIP_DEFLATED) as target:
        for info, data in entries:
            if info.filename.endswith(".class") and struct.unpack_from(">H", data, 6)[0] > 50:
                data = data[:6] + struct.pack(">H", 50) + data[8:]
            target.writestr(info, data)

if __name__ == "__main__":
    main(sys.argv[1])
