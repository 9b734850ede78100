#!/usr/bin/env python3
"""Generate res/values/public.xml (+ padding) from hand-written R.java files so that
aapt 1 assigns exactly the ids those R classes contain.

aapt 1 aborts ("First type is not attr!") unless type id 0x01 is `attr` or EMPTY.
So: every resource type present gets a pinned type id, none of them 0x01.

usage: gen_public_xml.py OUT_DIR RES_DIR[,RES_DIR...] R.java [R.java...]
R fields whose resource does not exist are skipped. Rerun after adding resources:
  python3 tools/gen_public_xml.py src/main/res/values src/main/res,$(ls -d target/aars/*/res | paste -sd,) \
      src/main/java/com/norlaro/ire/R.java src/main/java/androidx/cardview/R.java src/main/java/androidx/browser/R.java
"""
import os, re, sys, glob

# type ids for types the hand-written R classes don't mention (0x01 must stay unused)
DEFAULT_TYPE_IDS = {'animator': 0x02, 'array': 0x03, 'attr': 0x04, 'bool': 0x05, 'color': 0x06,
                    'dimen': 0x07, 'drawable': 0x08, 'font': 0x09, 'id': 0x0a, 'integer': 0x0b,
                    'interpolator': 0x0c, 'layout': 0x0d, 'menu': 0x0e, 'plurals': 0x0f,
                    'mipmap': 0x10, 'fraction': 0x11, 'raw': 0x12, 'string': 0x13, 'style': 0x14,
                    'transition': 0x15, 'xml': 0x16, 'anim': 0x17}

def parse_r(path):
    out, cur = [], None
    for line in open(path, encoding='utf-8'):
        m = re.search(r'class (\w+)\s*\{', line)
        if m:
            cur = m.group(1); continue
        m = re.search(r'static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
        if m and cur and cur != 'styleable':
            out.append((cur, m.group(1), int(m.group(2), 0)))
    return out

def scan_res(res_dirs):
    """type -> set(names) of everything defined in the resource dirs."""
    found = {}
    for rd in res_dirs:
        for sub in os.listdir(rd):
            d = os.path.join(rd, sub)
            rtype = sub.split('-')[0]
            if rtype == 'values':
                for f in glob.glob(os.path.join(d, '*.xml')):
                    if os.path.basename(f) == 'public.xml': continue
                    t = open(f, encoding='utf-8').read()
                    for m in re.finditer(r'<(\w+)\s[^>]*?name="([^"]+)"(?:[^>]*?type="(\w+)")?', t):
                        tag, name, typ = m.group(1), m.group(2), m.group(3)
                        if tag == 'item':
                            m2 = re.search(r'type="(\w+)"', m.group(0))
                            if not m2: continue
                            tag = m2.group(1)
                        if tag in ('declare-styleable', 'skip', 'eat-comment', 'public', 'enum', 'flag'): continue
                        if tag == 'string-array' or tag == 'integer-array': tag = 'array'
                        if tag == 'attr' and name.startswith('android:'): continue
                        found.setdefault(tag, set()).add(name)
            else:
                for f in os.listdir(d):
                    found.setdefault(rtype, set()).add(f.split('.')[0])
            # @+id/ declarations
            for f in glob.glob(os.path.join(d, '*.xml')):
                for m in re.finditer(r'"@\+id/([\w.]+)"', open(f, encoding='utf-8', errors='replace').read()):
                    found.setdefault('id', set()).add(m.group(1))
    return found

def main():
    out_dir, res_dirs, r_files = sys.argv[1], sys.argv[2].split(','), sys.argv[3:]
    found = scan_res(res_dirs)
    field2name = {t: {n.replace('.', '_').replace(':', '_'): n for n in names} for t, names in found.items()}
    pins = {}  # (type, name) -> id
    for rf in r_files:
        for typ, field, rid in parse_r(rf):
            name = field2name.get(typ, {}).get(field)
            if name is None:  # no resource of that name exists (yet): nothing to pin
                continue
            old = pins.get((typ, name))
            if old is not None and old != rid:
                sys.exit('conflicting ids for %s/%s: %x vs %x' % (typ, name, old, rid))
            pins[(typ, name)] = rid
    type_ids = {}
    for (typ, name), rid in pins.items():
        tid = (rid >> 16) & 0xff
        if type_ids.setdefault(typ, tid) != tid:
            sys.exit('type %s has two type ids' % typ)
    used = set(type_ids.values())
    if 1 in used and type_ids.get('attr') != 1:
        sys.exit('type id 0x01 is pinned to a non-attr type: aapt 1 cannot do that')
    nxt = 0x18
    for typ in sorted(found):
        if typ in type_ids: continue
        tid = DEFAULT_TYPE_IDS.get(typ)
        if tid is None or tid in used or tid == 1:
            while nxt in used: nxt += 1
            tid = nxt
        type_ids[typ] = tid; used.add(tid)
    lines = []
    for typ in sorted(type_ids):
        tid = type_ids[typ]
        mine = sorted((rid & 0xffff, name) for (t, name), rid in pins.items() if t == typ)
        names = found.get(typ, set())
        if not mine:  # pin the type only: first free entry gets a name of that type
            mine = [(0, sorted(names)[0])]
        for idx, name in mine:
            lines.append('    <public type="%s" name="%s" id="0x7f%02x%04x"/>' % (typ, name, tid, idx))
    os.makedirs(out_dir, exist_ok=True)
    # ids that only layouts declare (@+id) are created after aapt applies public.xml: declare them here
    ids = ['    <item type="id" name="%s"/>' % n for (t, n) in sorted(pins) if t == 'id']
    with open(os.path.join(out_dir, 'public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- generated by gen_public_xml.py -->\n<resources>\n%s\n%s\n</resources>\n' % ('\n'.join(ids), '\n'.join(lines)))
    print('pinned %d resources, %d types' % (len(lines), len(type_ids)))
    print(' '.join('%s=0x%02x' % (t, i) for t, i in sorted(type_ids.items(), key=lambda x: x[1])))

main()
