#!/usr/bin/env python3
"""Recomputes left-out.txt: the source files under src/main/java that don't compile yet.

Run by hand after `mvn generate-sources` (which lays out R and the AAR classes in target/):
    python3 tools/leftout.py
It compiles with the same compilers and flags as the pom (kotlinc first, then javac), drops every
file that has an error, and repeats until the rest compiles. Files named in left-out.txt under
'# second copies' stay out whatever they do. The reasons in left-out.txt's comments are kept.
"""
import os, re, subprocess, sys, glob, shutil

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
SRC = os.path.join(ROOT, 'src', 'main', 'java')
STUBS = os.path.join(ROOT, 'stubs', 'android')
M2 = os.path.expanduser('~/.m2/repository')
WORK = os.path.join(T, 'leftout')


def mvn_classpath(args, out):
    if not os.path.exists(out):
        subprocess.run(['mvn', '-B', '-q', *args, f'-Dmdep.outputFile={out}'], cwd=ROOT, check=True)
    return open(out).read().strip()


def sources():
    files = {}
    for base in (SRC, STUBS):
        for d, _, fs in os.walk(base):
            for f in fs:
                if f.endswith(('.java', '.kt')):
                    p = os.path.join(d, f)
                    files[p] = os.path.relpath(p, base) if base == SRC else None
    return files


def read_list():
    """Returns (second copies, their comment lines) from left-out.txt."""
    fixed, lines, section = set(), [], None
    path = os.path.join(ROOT, 'left-out.txt')
    if os.path.exists(path):
        for line in open(path, encoding='utf-8'):
            if line.startswith('# second copies'):
                section = 'fixed'
            elif line.startswith('# not compiling'):
                section = None
            if section == 'fixed':
                name = line.split('#', 1)[0].strip()
                if name:
                    fixed.add(name)
                lines.append(line.rstrip('\n'))
    return fixed, lines


def errors_by_file(output, candidates):
    bad = set()
    for m in re.finditer(r'^(?:e: |File being compiled: )?(?:file://)?([^\s:][^:\n]*\.(?:kt|java))(?::\d+|$)', output, re.M):
        p = os.path.realpath(os.path.join(ROOT, m.group(1)))
        if p in candidates:
            bad.add(p)
    return bad


def main():
    cp = mvn_classpath(['dependency:build-classpath', '-Dmdep.includeScope=compile'], os.path.join(T, 'cp.txt'))
    kcp = ':'.join(p for p in mvn_classpath(['-f', os.path.join(ROOT, 'tools', 'kotlinc-pom.xml'), 'dependency:build-classpath'],
                                            os.path.join(T, 'kotlinc-cp.txt')).split(':') if 'compiler-plugin' not in p)
    r_sources = glob.glob(os.path.join(T, 'generated-sources', 'r', '**', '*.java'), recursive=True)
    classpath = os.path.join(T, 'classes') + ':' + cp
    fixed, fixed_lines = read_list()
    files = sources()
    out_names = {p for p, rel in files.items() if rel in fixed}
    bad = set()
    rounds = 0
    for old in glob.glob(os.path.join(WORK, 'round*.log')):
        os.remove(old)
    while True:
        included = [p for p in files if p not in out_names and p not in bad]
        kt = [p for p in included if p.endswith('.kt')]
        java = [p for p in included if p.endswith('.java')]
        kout = os.path.join(WORK, 'kotlin')
        shutil.rmtree(kout, ignore_errors=True)
        os.makedirs(kout)
        args = os.path.join(WORK, 'kotlinc.args')
        with open(args, 'w') as w:
            w.write('\n'.join(['-no-stdlib', '-no-reflect', '-jvm-target', '17', '-nowarn',
                               f'-Xplugin={M2}/org/jetbrains/kotlin/kotlin-compose-compiler-plugin/2.1.0/kotlin-compose-compiler-plugin-2.1.0.jar',
                               f'-Xplugin={M2}/org/jetbrains/kotlin/kotlin-serialization-compiler-plugin/2.1.0/kotlin-serialization-compiler-plugin-2.1.0.jar',
                               f'-Xplugin={M2}/org/jetbrains/kotlin/kotlin-lombok-compiler-plugin/2.1.0/kotlin-lombok-compiler-plugin-2.1.0.jar',
                               '-Xnullability-annotations=@android.annotation:warn',
                               '-opt-in=org.jetbrains.compose.resources.InternalResourceApi',
                               '-opt-in=org.jetbrains.compose.resources.ExperimentalResourceApi',
                               '-cp', classpath, '-d', kout, *kt, *java, *r_sources]))
        r = subprocess.run(['java', '-Xmx6g', '-Xss8m', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + args],
                           capture_output=True, text=True)
        rounds += 1
        open(os.path.join(WORK, f'round{rounds:02d}-kotlinc.log'), 'w').write(r.stdout + r.stderr)
        newly = errors_by_file(r.stdout + r.stderr, set(kt))
        # A backend crash on a Java class whose supertypes don't resolve names one file at a time:
        # take every Kotlin file that names that class at once.
        for name in re.findall(r'IR class for (\w+) not found', r.stdout + r.stderr):
            newly |= {p for p in kt if re.search(r'\b' + name + r'\b', open(p, encoding='utf-8').read())}
        print(f'kotlinc: {len(kt)} files, exit {r.returncode}, {len(newly)} with errors', flush=True)
        if r.returncode and not newly:
            sys.exit('kotlinc failed without a file to blame:\n' + (r.stdout + r.stderr)[-4000:])
        if newly:
            bad |= newly
            continue
        # javac alone until the Java part is consistent, so that kotlinc never sees a Java class
        # whose supertypes are gone (that crashes its backend instead of giving an error)
        java_dropped = False
        while True:
            java = [p for p in java if p not in bad]
            jout = os.path.join(WORK, 'java')
            shutil.rmtree(jout, ignore_errors=True)
            os.makedirs(jout)
            with open(args, 'w') as w:
                w.write('\n'.join(['-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-XDshould-stop.ifError=FLOW',
                                   '-processorpath', f'{M2}/org/projectlombok/lombok/1.18.34/lombok-1.18.34.jar',
                                   '-d', jout, '-cp', kout + ':' + classpath, *java, *r_sources]))
            r = subprocess.run(['javac', '-J-Xmx6g', '@' + args], capture_output=True, text=True)
            rounds += 1
            open(os.path.join(WORK, f'round{rounds:02d}-javac.log'), 'w').write(r.stdout + r.stderr)
            newly = errors_by_file(r.stdout + r.stderr, set(java))
            print(f'javac: {len(java)} files, exit {r.returncode}, {len(newly)} with errors', flush=True)
            if r.returncode and not newly:
                sys.exit('javac failed without a file to blame:\n' + (r.stdout + r.stderr)[-4000:])
            if not newly:
                break
            bad |= newly
            java_dropped = True
        if not java_dropped:
            break
    stub_bad = sorted(p for p in bad if files[p] is None)
    if stub_bad:
        sys.exit('stand-ins that do not compile:\n' + '\n'.join(stub_bad))
    with open(os.path.join(ROOT, 'left-out.txt'), 'w', encoding='utf-8') as w:
        w.write('# Source files under src/main/java that the build leaves out (tools/prepare.py skips them).\n'
                '# README.md says why. Regenerate the second part with tools/leftout.py.\n')
        if fixed_lines:
            w.write('\n'.join(fixed_lines) + '\n')
        w.write('# not compiling yet: they use classes, members or resources still missing\n')
        for p in sorted(files[p] for p in bad):
            w.write(p + '\n')
    print(f'{len(bad)} files left out, {len(fixed)} second copies')


if __name__ == '__main__':
    main()
