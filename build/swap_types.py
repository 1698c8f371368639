"""Gives the anim type the number 1 in the resource table that aapt made, and attr the number 2.

The code holds anim ids as numbers from a table where anim is type 0x01 (0x7f01xxxx), but Debian's
aapt (v1) always puts attr first. prepare.sh pins the anims to type 2 instead, and this swaps the two
type numbers everywhere they stand: in resources.arsc (type chunks, type names, references, bag
keys), in every compiled XML file of the apk, and in R.txt.
usage: swap_types.py <resources.apk> <R.txt>
"""
import re, struct, sys, zipfile

A, B = 0x7F010000, 0x7F020000

def swap_id(value):
    top = value & 0xFFFF0000
    if top == A:
        return B | (value & 0xFFFF)
    if top == B:
        return A | (value & 0xFFFF)
    return value

REFERENCE_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference/attribute

def swap_u32(buf, pos):
    struct.pack_into("<I", buf, pos, swap_id(struct.unpack_from("<I", buf, pos)[0]))

def swap_value(buf, pos):
    """Res_value at pos: size u16, res0 u8, dataType u8, data u32."""
    if buf[pos + 3] in REFERENCE_TYPES:
        swap_u32(buf, pos + 4)

def swap_type_names(buf, pool):
    """Swaps strings 0 and 1 of the type-name string pool ("attr" and "anim", of equal size)."""
    header_size, = struct.unpack_from("<H", buf, pool + 2)
    count, = struct.unpack_from("<I", buf, pool + 8)
    flags, strings_start = struct.unpack_from("<II", buf, pool + 16)
    assert count >= 2
    offsets = struct.unpack_from("<2I", buf, pool + header_size)
    utf8 = flags & (1 << 8)
    length = 4 if utf8 else 8  # four characters, after a length prefix of two bytes
    spans = [slice(pool + strings_start + o + 2, pool + strings_start + o + 2 + length) for o in offsets]
    names = [bytes(buf[span]) for span in spans]
    assert [n.decode("utf-8" if utf8 else "utf-16-le") for n in names] == ["attr", "anim"], names
    buf[spans[0]], buf[spans[1]] = names[1], names[0]

def patch_type_chunk(buf, pos):
    """ResTable_type: id u8, flags u8, reserved u16, entryCount u32, entriesStart u32, config."""
    header_size, = struct.unpack_from("<H", buf, pos + 2)
    type_id, flags = buf[pos + 8], buf[pos + 9]
    if type_id in (1, 2):
        buf[pos + 8] = 3 - type_id
    count, entries_start = struct.unpack_from("<II", buf, pos + 12)
    assert not flags & 0x01, "sparse type chunks are not expected from aapt v1"
    for i in range(count):
        offset, = struct.unpack_from("<I", buf, pos + header_size + 4 * i)
        if offset == 0xFFFFFFFF:
            continue
        entry = pos + entries_start + offset
        size, entry_flags = struct.unpack_from("<HH", buf, entry)
        if entry_flags & 0x0001:  # complex entry: parent, count, then name/value maps
            swap_u32(buf, entry + 8)
            maps, = struct.unpack_from("<I", buf, entry + 12)
            item = entry + size
            for _ in range(maps):
                swap_u32(buf, item)
                swap_value(buf, item + 4)
                item += 12
        else:
            swap_value(buf, entry + size)

def patch_arsc(data):
    buf = bytearray(data)
    header_size, = struct.unpack_from("<H", buf, 2)
    pos = header_size
    while pos < len(buf):
        chunk_type, chunk_header, chunk_size = struct.unpack_from("<HHI", buf, pos)
        if chunk_type == 0x0200:  # package
            type_strings, = struct.unpack_from("<I", buf, pos + 268)
            swap_type_names(buf, pos + type_strings)
            inner = pos + chunk_header
            while inner < pos + chunk_size:
                inner_type, _, inner_size = struct.unpack_from("<HHI", buf, inner)
                if inner_type == 0x0202 and buf[inner + 8] in (1, 2):  # type spec
                    buf[inner + 8] = 3 - buf[inner + 8]
                elif inner_type == 0x0201:
                    patch_type_chunk(buf, inner)
                inner += inner_size
        pos += chunk_size
    return bytes(buf)

def patch_xml(data):
    buf = bytearray(data)
    if len(buf) < 8 or struct.unpack_from("<H", buf, 0)[0] != 0x0003:
        return data
    header_size, = struct.unpack_from("<H", buf, 2)
    pos = header_size
    while pos < len(buf):
        chunk_type, chunk_header, chunk_size = struct.unpack_from("<HHI", buf, pos)
        if chunk_type == 0x0180:  # resource map: attribute name ids
            for item in range(pos + chunk_header, pos + chunk_size, 4):
                swap_u32(buf, item)
        elif chunk_type == 0x0102:  # start element
            ext = pos + chunk_header
            start, attr_size, count = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(count):
                swap_value(buf, ext + start + i * attr_size + 12)
        elif chunk_type == 0x0104:  # CDATA
            swap_value(buf, pos + chunk_header + 4)
        pos += chunk_size
    return bytes(buf)

def main(apk, r_txt):
    with zipfile.ZipFile(apk) as source:
        entries = [(info, source.read(info)) for info in source.infolist()]
    with zipfile.ZipFile(apk, "w") as target:
        for info, data in entries:
            if info.filename == "resources.arsc":
                data = patch_arsc(data)
            elif info.filename.endswith(".xml"):
                data = patch_xml(data)
            target.writestr(info, data)
    with open(r_txt, encoding="utf-8") as f:
        text = f.read()
    text = re.sub(r"0x7f0[12][0-9a-f]{4}", lambda m: "0x%08x" % swap_id(int(m.group(0), 16)), text)
    with open(r_txt, "w", encoding="utf-8") as f:
        f.write(text)

if __name__ == "__main__":
    main(*sys.argv[1:])
