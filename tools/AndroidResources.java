import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Function;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

// java tools/AndroidResources.java <basedir> <builddir> <framework-res.apk> <extra R packages, colon-separated>
public class AndroidResources {
  public static void main(String[] a) throws Exception {
    Path base = Paths.get(a[0]), build = Paths.get(a[1]), work = build.resolve("android"), libsDir = work.resolve("libs");
    Path manifest = base.resolve("src/main/AndroidManifest.xml"), rOut = build.resolve("generated-sources/android-r");
    Path apk = work.resolve("resources.ap_");
    for (Path p : List.of(libsDir, rOut)) { deleteTree(p); Files.createDirectories(p); }
    List<Path> libs = unpack(work.resolve("aar/main"), libsDir, build.resolve("classes"));
    unpack(work.resolve("aar/test"), libsDir, build.resolve("test-classes"));
    for (Path lib : libs) fixRes(lib.resolve("res"), 29);
    // app res first (the first -S wins); -J writes the app package's R.java
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest.toString(),
        "-I", a[2], "-J", rOut.toString(), "--extra-packages", a[3], "--output-text-symbols", work.toString(), "-F", apk.toString()));
    for (Path d : Stream.concat(Stream.of(base.resolve("src/main")), libs.stream()).collect(Collectors.toList())) {
      if (Files.isDirectory(d.resolve("res"))) cmd.addAll(List.of("-S", d.resolve("res").toString()));
      if (Files.isDirectory(d.resolve("assets"))) cmd.addAll(List.of("-A", d.resolve("assets").toString()));
    }
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes());
    if (p.waitFor() != 0) fail(out + "\n" + String.join(" ", cmd));
    // library R: symbols of its R.txt, ids of the app's R.txt
    Map<String, String> ids = new HashMap<>();
    for (String l : Files.readAllLines(work.resolve("R.txt"))) { String[] f = l.split(" ", 4); ids.put(f[0] + " " + f[1] + " " + f[2], f[3]); }
    String appPkg = packageOf(manifest);
    Map<String, TreeMap<String, String>> byPkg = new TreeMap<>();
    int missing = 0;
    for (Path lib : libs) {
      String pkg = packageOf(lib.resolve("AndroidManifest.xml"));
      if (!Files.isRegularFile(lib.resolve("R.txt")) || pkg.equals(appPkg)) continue;
      for (String l : Files.readAllLines(lib.resolve("R.txt"))) {
        String[] f = l.trim().split("\\s+", 4);
        if (f.length < 4) continue;
        String key = f[0] + " " + f[1] + " " + f[2];  // not linked: left out, so a use fails loudly
        if (ids.containsKey(key)) byPkg.computeIfAbsent(pkg, k -> new TreeMap<>()).put(key, ids.get(key)); else missing++;
      }
    }
    for (var e : byPkg.entrySet()) writeR(rOut, e.getKey(), e.getValue());
    Properties cfg = new Properties();  // Robolectric reads it from the test class path
    cfg.setProperty("android_resource_apk", apk.toString());
    cfg.setProperty("android_merged_manifest", manifest.toString());
    cfg.setProperty("android_custom_package", appPkg);
    Path cfgFile = build.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfgFile.getParent());
    try (Writer w = Files.newBufferedWriter(cfgFile)) { cfg.store(w, null); }
    System.out.printf("[android-res] %d AARs; R for %s + %d library packages; %d R.txt symbols not linked%n",
        libs.size(), appPkg, byPkg.size(), missing);
  }

  static void fail(String msg) { System.err.println("[android-res] ERROR: " + msg); System.exit(1); }

  // AAR -> libsDir/NAME; classes of classes.jar, libs/*.jar -> class output folder
  static List<Path> unpack(Path aarDir, Path libsDir, Path classes) throws IOException {
    List<Path> libs = new ArrayList<>();
    if (!Files.isDirectory(aarDir)) return libs;
    for (Path aar : list(aarDir)) {
      Path dest = libsDir.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
      try (var z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
          if (e.isDirectory()) continue;
          if (e.getName().matches("res/layout.*\\.xml")) { copy(new ByteArrayInputStream(jetifyXml(new String(z.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getBytes(java.nio.charset.StandardCharsets.UTF_8)), dest, e.getName()); continue; }
          if (!e.getName().matches("classes\\.jar|libs/.*\\.jar")) { copy(z, dest, e.getName()); continue; }
          var jar = new ZipInputStream(z);
          for (ZipEntry j; (j = jar.getNextEntry()) != null; )
            if (!j.isDirectory() && !j.getName().matches(".*module-info\\.class|META-INF/(MANIFEST\\.MF|[^/]+\\.(SF|RSA|DSA|EC))"))
              if (j.getName().endsWith(".class")) jetify(jar, classes, j.getName()); else copy(jar, classes, j.getName());
        }
      }
      libs.add(dest);
    }
    return libs;
  }

  static final Pattern VERSIONED = Pattern.compile(".*-v(\\d+)"), ATTR = Pattern.compile("<attr\\b[^>]*name=\"android:[^>]*>"),
      ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)"),
      PCT = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");

  // what aapt 1 rejects (see Pitfalls)
  static void fixRes(Path res, int maxApi) throws IOException {
    if (!Files.isDirectory(res)) return;
    for (Path d : list(res)) {
      String dn = d.getFileName().toString();
      Matcher v = VERSIONED.matcher(dn);
      if (v.matches() && Integer.parseInt(v.group(1)) > maxApi) { deleteTree(d); continue; }
      for (Path f : list(d)) {
        if (!f.toString().endsWith(".xml")) continue;
        String t = Files.readString(f), t0 = t;
        if (dn.startsWith("values")) {
          if (t.contains("<macro")) fail("<macro> is not supported by aapt 1: " + f);
          t = replace(ID, t, m -> "<item type=\"id\" name=\"" + m.group(1) + "\"/>");
          t = replace(ATTR, t, m -> m.group().replaceAll("\\s+format=\"[^\"]*\"", ""));
          t = replace(PCT, t, m -> "<item name=\"" + m.group(1) + "\" type=\"dimen\" format=\"fraction\">" + m.group(2) + "</item>");
        } else t = t.replace("\"@id/", "\"@+id/");
        if (!t.equals(t0)) Files.writeString(f, t);
      }
    }
  }

  static String replace(Pattern p, String s, Function<Matcher, String> f) {
    Matcher m = p.matcher(s); StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
    return m.appendTail(sb).toString();
  }

  static void writeR(Path rOut, String pkg, TreeMap<String, String> syms) throws IOException {
    Map<String, StringBuilder> types = new TreeMap<>();
    syms.forEach((k, v) -> { String[] f = k.split(" "); types.computeIfAbsent(f[1], x -> new StringBuilder())
        .append("    public static final ").append(f[0]).append(' ').append(f[2]).append(" = ").append(v).append(";\n"); });
    StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
    types.forEach((t, body) -> sb.append("  public static final class ").append(t).append(" {\n").append(body).append("  }\n"));
    Path f = rOut.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, sb.append("}\n").toString());
  }

  static String packageOf(Path manifest) throws IOException {
    Matcher m = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
    if (!m.find()) fail("no package= in " + manifest);
    return m.group(1);
  }

  static List<Path> list(Path dir) throws IOException { try (var s = Files.list(dir)) { return s.sorted().collect(Collectors.toList()); } }

  static void copy(InputStream in, Path dir, String name) throws IOException {
    Path f = dir.resolve(name).normalize();
    if (!f.startsWith(dir.normalize())) return;
    Files.createDirectories(f.getParent());
    Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
  }

  // Support-library names that some served AARs (SmartRefreshLayout) still use -> their AndroidX classes
  static final Map<String, String> JETIFY = new HashMap<>();
  static {
    for (String n : "ColorInt ColorRes FloatRange IdRes NonNull Nullable RequiresApi RestrictTo RestrictTo$Scope".split(" "))
      JETIFY.put("android/support/annotation/" + n, "androidx/annotation/" + n);
    for (String n : "NestedScrollingChild NestedScrollingChildHelper NestedScrollingParent NestedScrollingParentHelper ScrollingView ViewCompat".split(" "))
      JETIFY.put("android/support/v4/view/" + n, "androidx/core/view/" + n);
    JETIFY.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
    // ARouter (arouter-api): starts activities, hands out fragments
    JETIFY.put("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat");
    JETIFY.put("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat");
    JETIFY.put("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment");
    JETIFY.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
    JETIFY.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
    JETIFY.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    JETIFY.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
    JETIFY.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
    JETIFY.put("android/support/design/widget/AppBarLayout$OnOffsetChangedListener", "com/google/android/material/appbar/AppBarLayout$OnOffsetChangedListener");
    // uCrop (its crop screen and views)
    JETIFY.put("android/support/annotation/IntRange", "androidx/annotation/IntRange");
    JETIFY.put("android/support/v7/app/AppCompatActivity", "androidx/appcompat/app/AppCompatActivity");
    JETIFY.put("android/support/v7/app/ActionBar", "androidx/appcompat/app/ActionBar");
    JETIFY.put("android/support/v7/widget/Toolbar", "androidx/appcompat/widget/Toolbar");
  }
  static final Pattern SUPPORT_VIEW = Pattern.compile("android\\.support\\.[A-Za-z0-9_.]+");

  // the support-library view names of JETIFY in a library's layout, as their AndroidX classes
  static String jetifyXml(String xml) {
    return replace(SUPPORT_VIEW, xml, m -> JETIFY.getOrDefault(m.group().replace('.', '/'), m.group().replace('.', '/')).replace('/', '.'));
  }
  static final Pattern SUPPORT_NAME = Pattern.compile("android/support/[A-Za-z0-9_/$]+");

  // copies a class file, with the names of JETIFY rewritten in its constant pool (UTF-8 entries)
  static void jetify(InputStream in, Path dir, String name) throws IOException {
    byte[] b = in.readAllBytes();
    if (!new String(b, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) {
      copy(new ByteArrayInputStream(b), dir, name);
      return;
    }
    var src = new DataInputStream(new ByteArrayInputStream(b));
    var buf = new ByteArrayOutputStream();
    var out = new DataOutputStream(buf);
    out.writeInt(src.readInt()); out.writeShort(src.readUnsignedShort()); out.writeShort(src.readUnsignedShort());
    int count = src.readUnsignedShort();
    out.writeShort(count);
    for (int i = 1; i < count; i++) {
      int tag = src.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        case 1 -> out.writeUTF(replace(SUPPORT_NAME, src.readUTF(), m -> JETIFY.getOrDefault(m.group(), m.group())));
        case 7, 8, 16, 19, 20 -> out.writeShort(src.readUnsignedShort());
        case 15 -> { out.writeByte(src.readUnsignedByte()); out.writeShort(src.readUnsignedShort()); }
        case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(src.readInt());
        case 5, 6 -> { out.writeLong(src.readLong()); i++; }
        default -> fail("unknown constant tag " + tag + " in " + name);
      }
    }
    src.transferTo(out);
    out.flush();
    copy(new ByteArrayInputStream(buf.toByteArray()), dir, name);
  }

  static void deleteTree(Path p) throws IOException {
    if (Files.exists(p)) try (var s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
  }
}
