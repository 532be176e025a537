#!/usr/bin/env python3
"""Build step (run by Maven in generate-sources; see pom.xml).

1. Unpacks each AAR that Maven copied to target/aars/{main,test}: its classes.jar and libs/*.jar go
   into target/classes (or target/test-classes), its res/ into target/aar/<name>/.
2. Lays out the source set: src/main/java less the files named in left-out.txt, plus stubs/android.
3. Compiles the resources with Debian's aapt (the app's res first, then each AAR's res, rewritten on
   copies for what aapt v1 can't read), generating R for dranetia.NCPOS and dranetia.shreyans, and
   each library's own R from its R.txt with the linked ids.
4. Writes com/android/tools/test_config.properties so that Robolectric finds the resources.
"""
import os, re, shutil, subprocess, sys, zipfile, glob

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'dranetia.NCPOS'
EXTRA_PACKAGES = ['dranetia.shreyans']


def unpack_aars(kind, classes_dir):
    os.makedirs(classes_dir, exist_ok=True)
    names = []
    for aar in sorted(glob.glob(os.path.join(T, 'aars', kind, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(T, 'aar', name)
        stamp = os.path.join(out, '.unpacked')
        names.append(name)
        if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
            continue
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        jars = [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar'))
        for jar in jars:
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for m in z.namelist():
                    if m.endswith('/') or re.match(r'META-INF/.*\.(SF|RSA|DSA|MF)$', m):
                        continue
                    z.extract(m, classes_dir)
        open(stamp, 'w').close()
    return names


def left_out():
    out = set()
    path = os.path.join(ROOT, 'left-out.txt')
    if os.path.exists(path):
        for line in open(path, encoding='utf-8'):
            line = line.split('#', 1)[0].strip()
            if line:
                out.add(line)
    return out


def lay_out_sources():
    dest = os.path.join(T, 'included-sources')
    shutil.rmtree(dest, ignore_errors=True)
    skip = left_out()
    for base in [os.path.join(ROOT, 'src', 'main', 'java'), os.path.join(ROOT, 'stubs', 'android')]:
        if not os.path.isdir(base):
            continue
        for d, _, files in os.walk(base):
            for f in files:
                if not f.endswith(('.java', '.kt')):
                    continue
                src = os.path.join(d, f)
                rel = os.path.relpath(src, base)
                if rel in skip:
                    continue
                dst = os.path.join(dest, rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy2(src, dst)


# ---- resources -------------------------------------------------------------------------------------

def rewrite_res(src_res, dst_res, macros):
    """Copies an AAR's res folder, rewritten for aapt v1."""
    for d in sorted(os.listdir(src_res)):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) >= 31:
            continue  # needs framework attributes newer than framework-res.apk (API 29)
        os.makedirs(os.path.join(dst_res, d), exist_ok=True)
        for f in os.listdir(os.path.join(src_res, d)):
            sp, dp = os.path.join(src_res, d, f), os.path.join(dst_res, d, f)
            if not f.endswith('.xml'):
                shutil.copy2(sp, dp)
                continue
            text = open(sp, encoding='utf-8').read()
            if d.startswith('values'):
                text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>', '', text, flags=re.S)
                text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
                text = re.sub(r'<declare-styleable.*?</declare-styleable>',
                              lambda s: re.sub(r'<attr\s+[^>]*name="android:[^"]+"[^>]*>',
                                                 lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), s.group(0)),
                              text, flags=re.S)
                text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar"/>')
            else:
                text = text.replace('"@id/', '"@+id/')
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda mm: macros.get(mm.group(1), mm.group(0)), text)
            open(dp, 'w', encoding='utf-8').write(text)


def collect_macros(res_dirs):
    macros = {}
    for res in res_dirs:
        for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
            for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', open(f, encoding='utf-8').read(), re.S):
                macros[m.group(1)] = m.group(2).strip()
    return macros


def read_rtxt(path):
    entries = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(' ', 3)
        if len(parts) >= 3:
            entries[(parts[1], parts[2])] = line.rstrip('\n')
    return entries


def write_library_r(aar_names, app_symbols, r_dir):
    by_package = {}
    for name in aar_names:
        out = os.path.join(T, 'aar', name)
        rtxt, manifest = os.path.join(out, 'R.txt'), os.path.join(out, 'AndroidManifest.xml')
        if not (os.path.exists(rtxt) and os.path.exists(manifest)) or os.path.getsize(rtxt) == 0:
            continue
        package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
        by_package.setdefault(package, {}).update(read_rtxt(rtxt))
    for package, entries in by_package.items():
        if package == APP_PACKAGE or package in EXTRA_PACKAGES:
            continue
        types = {}
        for (typ, name) in sorted(entries):
            line = app_symbols.get((typ, name))
            if line is None:
                continue
            kind, _, _, value = line.split(' ', 3)
            java_type = 'int[]' if kind == 'int[]' else 'int'
            if kind == 'int[]':
                value = '{' + value.strip().strip('{}').strip() + '}'
            types.setdefault(typ, []).append(f'    public static {java_type} {name} = {value};')
        path = os.path.join(r_dir, *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w', encoding='utf-8') as w:
            w.write(f'/* Generated by tools/prepare.py from the AAR\'s R.txt with the linked ids. */\n'
                    f'package {package};\n\npublic final class R {{\n')
            for typ, lines in types.items():
                w.write(f'  public static final class {typ} {{\n' + '\n'.join(lines) + '\n  }\n')
            w.write('}\n')


def compile_resources(aar_names):
    r_dir = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    lib_res = [os.path.join(T, 'aar', n, 'res') for n in aar_names if os.path.isdir(os.path.join(T, 'aar', n, 'res'))]
    macros = collect_macros(lib_res)
    res_args = []
    app_res = os.path.join(ROOT, 'src', 'main', 'res')
    if os.path.isdir(app_res):
        res_args += ['-S', app_res]
    fixed_root = os.path.join(T, 'aar-res')
    shutil.rmtree(fixed_root, ignore_errors=True)
    for res in lib_res:
        dst = os.path.join(fixed_root, os.path.basename(os.path.dirname(res)))
        rewrite_res(res, dst, macros)
        res_args += ['-S', dst]
    local_attrs = os.path.join(fixed_root, 'local-attrs', 'values')
    os.makedirs(local_attrs)
    open(os.path.join(local_attrs, 'attrs.xml'), 'w').write(
        '<resources>\n  <attr name="android_lStar" format="float"/>\n</resources>\n')
    res_args += ['-S', os.path.dirname(local_attrs)]
    symbols = os.path.join(T, 'r-txt')
    os.makedirs(symbols, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), '-I', FRAMEWORK,
           *res_args, '--custom-package', APP_PACKAGE, '--extra-packages', ':'.join(EXTRA_PACKAGES),
           '-J', r_dir, '--output-text-symbols', symbols, '-F', os.path.join(T, 'resources.ap_')]
    # the app's assets, its compose resources (Compose reads them from assets/composeResources),
    # then each AAR's (a library reads its own, as android-device-names does)
    app_assets = [os.path.join(ROOT, 'src', 'main', d) for d in ('assets', 'resources')]
    for assets in app_assets + [os.path.join(T, 'aar', n, 'assets') for n in aar_names]:
        if os.path.isdir(assets):
            cmd += ['-A', assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    write_library_r(aar_names, read_rtxt(os.path.join(symbols, 'R.txt')), r_dir)


def test_config():
    d = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as w:
        w.write(f'android_resource_apk={os.path.join(T, "resources.ap_")}\n'
                f'android_merged_manifest={os.path.join(ROOT, "src", "main", "AndroidManifest.xml")}\n'
                f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    main_aars = unpack_aars('main', os.path.join(T, 'classes'))
    unpack_aars('test', os.path.join(T, 'test-classes'))
    lay_out_sources()
    compile_resources(main_aars)
    test_config()
