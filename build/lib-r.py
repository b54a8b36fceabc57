"""Writes <package>/R.java for each unpacked AAR with symbols, holding only that library's names with the
final values from the app's R.txt (as the Android build does for libraries)."""
import os, re, sys
app_txt, gen, aars = sys.argv[1], sys.argv[2], sys.argv[3:]
final = {}
for line in open(app_txt):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    final[(typ, name)] = (kind, value)
for aar in aars:
    txt, manifest = os.path.join(aar, 'R.txt'), os.path.join(aar, 'AndroidManifest.xml')
    if not os.path.isfile(txt) or os.path.getsize(txt) == 0:
        continue
    pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    types = {}
    for line in open(txt):
        parts = line.split(' ', 3)
        if len(parts) == 4 and (parts[1], parts[2]) in final:
            types.setdefault(parts[1], []).append(parts[2])
    path = os.path.join(gen, *pkg.split('.'), 'R.java')
    if os.path.exists(path):
        continue
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as out:
        out.write('package %s;\n\npublic final class R {\n' % pkg)
        for typ, names in types.items():
            out.write('  public static final class %s {\n' % typ)
            for name in names:
                kind, value = final[(typ, name)]
                out.write('    public static final %s %s = %s;\n' % (kind, name, value))
            out.write('  }\n')
        out.write('}\n')
