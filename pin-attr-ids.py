#!/usr/bin/env python3
"""Build step after aapt (android-res.sh): gives the custom attributes the ids that app.core.AttrIds
reads them by. aapt v1 numbers attributes 0x7f01xxxx and can't pin them elsewhere, so the compiled
XML files in the resource APK get their attribute ids rewritten, with each element's attributes
kept in id order as Android's attribute lookup expects.
Usage: pin-attr-ids.py attr-ids.xml R.java resources.ap_
"""
import re
import struct
import sys
import zipfile


def read_ids(pins_file, r_java):
    pins = {m.group(1): int(m.group(2), 16) for m in
            re.finditer(r'<public type="attr" name="(\w+)" id="0x([0-9a-fA-F]+)"', open(pins_file).read())}
    attr_class = re.search(r'public static final class attr \{(.*?)\n    \}', open(r_java).read(), re.S).group(1)
    given = {m.group(1): int(m.group(2), 16) for m in
             re.finditer(r'public static final int (\w+)=0x([0-9a-fA-F]+);', attr_class)}
    return {given[name]: pinned for name, pinned in pins.items()}


def patch(data, remap):
    data = bytearray(data)
    if struct.unpack_from('<H', data, 0)[0] != 0x0003:
        return None
    pos = struct.unpack_from('<H', data, 2)[0]
    res_map = []
    changed = set()
    while pos < len(data):
        kind, header, size = struct.unpack_from('<HHI', data, pos)
        if kind == 0x0180:
            count = (size - header) // 4
            res_map = list(struct.unpack_from('<%dI' % count, data, pos + header))
            for i, rid in enumerate(res_map):
                if rid in remap:
                    res_map[i] = remap[rid]
                    changed.add(i)
            struct.pack_into('<%dI' % count, data, pos + header, *res_map)
        elif kind == 0x0102 and changed:
            ext = pos + header
            start, attr_size, count, id_i, class_i, style_i = struct.unpack_from('<HHHHHH', data, ext + 8)
            attrs = [bytes(data[ext + start + i * attr_size: ext + start + (i + 1) * attr_size]) for i in range(count)]
            if not changed.intersection(struct.unpack_from('<I', a, 4)[0] for a in attrs):
                pos += size
                continue

            def key(i):
                name = struct.unpack_from('<I', attrs[i], 4)[0]
                return res_map[name] if name < len(res_map) else 0xFFFFFFFF

            order = sorted(range(count), key=key)
            for new, old in enumerate(order):
                data[ext + start + new * attr_size: ext + start + (new + 1) * attr_size] = attrs[old]
            moved = [0] + [order.index(i - 1) + 1 for i in range(1, count + 1)]
            struct.pack_into('<HHH', data, ext + 14, moved[id_i], moved[class_i], moved[style_i])
        pos += size
    return bytes(data) if changed else None


def main(pins_file, r_java, apk):
    remap = read_ids(pins_file, r_java)
    with zipfile.ZipFile(apk) as zin:
        entries = [(info, zin.read(info)) for info in zin.infolist()]
    with zipfile.ZipFile(apk, 'w') as zout:
        for info, data in entries:
            if info.filename.startswith('res/') and info.filename.endswith('.xml'):
                data = patch(data, remap) or data
            zout.writestr(info, data)


if __name__ == '__main__':
    main(*sys.argv[1:])
