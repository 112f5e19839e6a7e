// Runs in Maven's initialize phase (gmavenplus). It:
//  1. unpacks each resolved AAR (classes.jar and libs/*.jar) and puts the folder on the class path,
//  2. copies src/main/java, less the files named in buildtools/left-out.txt, to target/app-src,
//  3. runs Debian's aapt on src/main/res and the AARs' res/ for R classes and the resource table,
//  4. writes the test_config.properties that Robolectric reads.
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def unzip = { File zip, File into, Closure<Boolean> want ->
    def zf = new ZipFile(zip)
    zf.entries().each { e ->
        if (!e.directory && want(e.name)) {
            def out = new File(into, e.name)
            out.parentFile.mkdirs()
            out.withOutputStream { os -> os << zf.getInputStream(e) }
        }
    }
    zf.close()
}

def resDirs = []
def packages = [] as LinkedHashSet
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aars/${a.groupId}-${a.artifactId}-${a.version}")
    def classes = new File(dir, 'classes')
    // .kotlin_module files let kotlinc find the libraries' top-level functions (Row, dp...).
    if (!new File(dir, '.done-kt').exists()) {
        unzip(a.file, dir, { n -> true })
        classes.mkdirs()
        def jars = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
        jars.findAll { it.exists() }.each { j -> unzip(j, classes, { n -> !n.startsWith('META-INF/') || n.startsWith('META-INF/services/') || n.endsWith('.kotlin_module') }) }
        new File(dir, '.done-kt').text = ''
    }
    a.file = classes
    a.artifactHandler.addedToClasspath = true
    def res = new File(dir, 'res')
    // exoplayer-ui (ExoPlayer 2) declares the same attributes as media3-ui in other formats.
    if (res.directory && res.list().length > 0 && a.artifactId != 'exoplayer-ui') {
        resDirs << res
        def m = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)
        if (m.find()) packages << m.group(1)
    }
}

// aapt predates some forms the AARs' resources use: <id> tags, <macro> tags, fractions in <dimen>,
// attributes named twice in one styleable, ids used before they are declared, platform attributes
// newer than aapt's framework, and folders for API 31 and later. Each res/ is copied once with those
// written in the older form; the macros and the framework's attributes are read only for that.
def frameworkRes = '/usr/share/android-framework-res/framework-res.apk'
def macros = [:]
def frameworkAttrs = [] as Set
if (resDirs.any { !new File(it.parentFile, 'res-aapt/.done-v2').exists() }) {
    resDirs.each { r -> r.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (f.parentFile.name.startsWith('values')) (f.text =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
    } }
    frameworkAttrs = (['aapt', 'd', 'resources', frameworkRes].execute().text =~ /android:attr\/(\w+)/).collect { it[1] } as Set
}
def fixedDirs = resDirs.collect { r ->
    def out = new File(r.parentFile, 'res-aapt')
    if (!new File(out, '.done-v2').exists()) {
        def dropped = []   // "Styleable attr" of platform attributes taken out of styleables
        r.eachFileRecurse(groovy.io.FileType.FILES) { f ->
            if (f.parentFile.name =~ /-v(3[1-9])\b/) return   // platform attributes newer than aapt's framework
            def o = new File(out, r.toPath().relativize(f.toPath()).toString())
            o.parentFile.mkdirs()
            if (f.name.endsWith('.xml')) {
                def t = f.text
                t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                t = t.replaceAll(/<id name="([^"]+)"\s*><\/id>/, '<item type="id" name="$1"/>')
                if (!f.parentFile.name.startsWith('values')) t = t.replace('"@id/', '"@+id/')
                t = t.replaceAll(/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/, '<item name="$1" type="dimen">$2</item>')
                t = t.replaceAll(/(?s)<macro name="[^"]+">.*?<\/macro>/, '')
                for (int i = 0; i < 5 && t.contains('@macro/'); i++) t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros[n] ?: all }
                t = t.replaceAll(/(?s)<item name="android:(\w+)">[^<]*<\/item>/) { all, n -> n in frameworkAttrs ? all : '' }
                t = t.replaceAll(/(?s)<declare-styleable[^>]*>.*?<\/declare-styleable>/) { String block ->
                    def seen = [] as Set
                    def name = (block =~ /name="([^"]+)"/)[0][1]
                    block.replaceAll(/<attr [^>]*?name="([^"]+)"[^>]*?\/>/) { String all, String n ->
                        if (n.startsWith('android:') && !(n.substring(8) in frameworkAttrs)) { dropped << "$name ${n.substring(8)}"; return '' }
                        !seen.add(n) ? '' : n.startsWith('android:') ? "<attr name=\"$n\"/>" : all
                    }
                }
                o.text = t
            } else o.bytes = f.bytes
        }
        new File(out, '.dropped').text = dropped.unique().join('\n')
        new File(out, '.done-v2').text = ''
    }
    out
}

// Sources less the left-out list.
def src = new File(base, 'src/main/java')
def appSrc = new File(target, 'app-src')
def leftOut = new File(base, 'buildtools/left-out.txt').readLines()*.trim().findAll { it && !it.startsWith('#') } as Set
appSrc.deleteDir()
src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = src.toPath().relativize(f.toPath()).toString()
    if (!leftOut.contains(rel)) {
        def out = new File(appSrc, rel)
        out.parentFile.mkdirs()
        out.bytes = f.bytes
    }
}
def gen = new File(target, 'generated-sources/r')
project.compileSourceRoots.clear()
project.addCompileSourceRoot(appSrc.path)
project.addCompileSourceRoot(gen.path)
['stubs/tv-material', 'stubs/remote-config', 'stubs/av-engine'].each { d -> if (new File(base, d).directory) project.addCompileSourceRoot(new File(base, d).path) }
['src/test/java', 'stubs/backend', 'stubs/tuner', 'stubs/vlc'].each { d -> if (new File(base, d).directory) project.addTestCompileSourceRoot(new File(base, d).path) }

// Resources: the app's res/ first, then the libraries' as overlays.
gen.mkdirs()
def apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', gen.path,
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', frameworkRes, '-F', apk.path,
           '-S', new File(base, 'src/main/res').path]
fixedDirs.each { cmd += ['-S', it.path] }
if (packages) cmd += ['--extra-packages', packages.join(':')]
def p = cmd.execute()
def err = new StringBuffer()
p.consumeProcessOutput(new StringBuffer(), err)
if (p.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err)

// The platform attributes taken out of styleables go back into R at their API 35 ids (sorted in,
// indexes moved), so that library code reading e.g. ColorStateListItem_android_lStar finds them.
def dropped = fixedDirs.collectMany { new File(it, '.dropped').readLines().findAll { it } }.unique()
if (dropped) {
    def androidAll = new File(System.getProperty('user.home'), '.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar')
    def attrClass = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null).loadClass('android.R$attr')
    def added = dropped.groupBy { it.split(' ')[0] }.collectEntries { styleable, lines ->
        [styleable, lines.collectEntries { def n = it.split(' ')[1]; [n, attrClass.getField(n).getInt(null)] }]
    }
    gen.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (f.name != 'R.java') return
        def t = f.text
        added.each { styleable, attrs ->
            def m = t =~ /(public static final int\[\] $styleable = \{)([^}]*)(\})/
            if (!m.find()) return
            def old = m.group(2).split(',')*.trim().findAll { it }.collect { Integer.decode(it) }
            def ids = (old + attrs.values()).sort { a, b -> Integer.compareUnsigned(a, b) }
            t = t.substring(0, m.start(2)) + '\n            ' + ids.collect { String.format('0x%08x', it) }.join(', ') + '\n        ' + t.substring(m.end(2))
            t = t.replaceAll(/public static final int ${styleable}_(\w+) = (\d+);/) { all, n, i -> "public static final int ${styleable}_$n = ${ids.indexOf(old[i as int])};" }
            t = t.replace("public static final int[] $styleable = {", attrs.collect { n, id -> "public static final int ${styleable}_android_$n = ${ids.indexOf(id)};\n        " }.join('') + "public static final int[] $styleable = {")
        }
        f.text = t
    }
}

def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').path}
android_resource_apk=${apk.path}
android_merged_assets=${new File(base, 'src/main/assets').path}
android_custom_package=com.lorbetor.watch
"""
