// Build helper, run by tools/build-res.sh with `java tools/ResTool.java`; not part of the app.
//   public <R.java> <res dir>                    writes <res dir>/values/public.xml: for each resource that res/
//                                                defines, the id that the committed R.java gives it
//   rclasses <R.txt> <out dir> <aar dirs...>   writes each library's R class, with the ids of the app's R.txt
//                                                for the symbols of the library's own R.txt
//   manifest <app manifest> <package> <out> <lib manifests...>
//                                                merges the libraries' manifests into the app's (permissions,
//                                                features, queries and application children)
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class ResTool {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    static final String TOOLS = "http://schemas.android.com/tools";

    /**
     * The first argument picks the command; any word other than public or rclasses runs the
     * manifest merge, and an empty argument list throws ArrayIndexOutOfBoundsException.
     */
    public static void main(String[] a) throws Exception {
        if (a[0].equals("public")) writePublic(Path.of(a[1]), new File(a[2]));
        else if (a[0].equals("rclasses")) writeRClasses(Path.of(a[1]), Path.of(a[2]), Arrays.copyOfRange(a, 3, a.length));
        else merge(new File(a[1]), a[2], new File(a[3]), Arrays.copyOfRange(a, 4, a.length));
    }

    /**
     * Namespace awareness is required: without it getAttributeNS and getNamespaceURI would not see
     * the android and tools prefixes, so keys, tools:node checks and class-name fixes would all
     * miss.
     */
    static Document parse(File f) throws Exception {
        DocumentBuilderFactory f1 = DocumentBuilderFactory.newInstance();
        f1.setNamespaceAware(true);
        return f1.newDocumentBuilder().parse(f);
    }

    /**
     * Returns element children only, skipping text and comment nodes, in document order; because
     * it is a separate list, merge can remove nodes from the parent while looping over it.
     */
    static List<Element> children(Element e) {
        List<Element> out = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element) out.add((Element) n);
        return out;
    }

    // ---- public.xml ----

    static void writePublic(Path rJava, File res) throws Exception {
        Map<String, Map<String, String>> ids = new HashMap<>();
        // A class header sets group 1 and becomes the current type, and a field sets groups 2 and
        // 3 under that type: "class string {" then "public static int app_name = 2130771968;"
        // gives ids["string"]["app_name"]. Only fields written as "public static int" with a
        // decimal value match.
        Matcher m = Pattern.compile("class (\\w+) \\{|public static int (\\w+) = (\\d+);").matcher(Files.readString(rJava));
        String type = null;
        while (m.find()) {
            if (m.group(1) != null) type = m.group(1);
            else ids.computeIfAbsent(type, k -> new HashMap<>()).put(m.group(2), m.group(3));
        }
        // A sorted set of "type/name" keys, so duplicates from several qualifier folders collapse
        // and both output files come out in a stable order.
        Set<String> defined = new TreeSet<>();
        Pattern newId = Pattern.compile("@\\+id/(\\w+)");
        for (File dir : Objects.requireNonNull(res.listFiles(File::isDirectory))) {
            // Qualifiers are dropped, so "drawable-hdpi" counts as drawable and "values-v21" is
            // read as values.
            String dirType = dir.getName().split("-")[0];
            for (File f : Objects.requireNonNull(dir.listFiles())) {
                // Skips the two files this method writes, so a second run does not read its own
                // output back in as definitions.
                if (f.getName().equals("public.xml") || f.getName().equals("layout_ids.xml")) continue;
                if (dirType.equals("values")) {
                    for (Element e : children(parse(f).getDocumentElement())) {
                        String t = e.getTagName();
                        if (t.equals("declare-styleable")) {
                            for (Element at : children(e)) defined.add("attr/" + at.getAttribute("name"));
                            continue;
                        }
                        // <item type="dimen" name="gap"> counts as dimen/gap, string-array and
                        // integer-array count as array, and any other tag such as string or color
                        // is its own type.
                        if (t.equals("item")) t = e.getAttribute("type");
                        else if (t.endsWith("-array")) t = "array";
                        defined.add(t + "/" + e.getAttribute("name"));
                    }
                } else {
                    // The whole extension is cut, including a nine-patch ".9": "button.9.png"
                    // gives drawable/button, and "main.xml" under layout gives layout/main.
                    defined.add(dirType + "/" + f.getName().replaceFirst("(\\.9)?\\.\\w+$", ""));
                    if (f.getName().endsWith(".xml")) {
                        // Any "@+id/name" anywhere in a non-values XML file defines id/name.
                        Matcher idm = newId.matcher(Files.readString(f.toPath()));
                        while (idm.find()) defined.add("id/" + idm.group(1));
                    }
                }
            }
        }
        // aapt 1 reads values before layouts: ids that only layouts define are declared in values too
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String d : defined)
            if (d.startsWith("id/")) sb.append(String.format("  <item type=\"id\" name=\"%s\"/>\n", d.substring(3)));
        Files.writeString(new File(res, "values/layout_ids.xml").toPath(), sb.append("</resources>\n").toString());
        sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String d : defined) {
            String[] tn = d.split("/", 2);
            // R.java field names have dots turned into underscores, so style "Theme.App" is looked
            // up as Theme_App; a resource with no field in R.java gets no public entry.
            String id = ids.getOrDefault(tn[0], Map.of()).get(tn[1].replace('.', '_'));
            if (id != null)
                sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", tn[0], tn[1], Long.parseLong(id)));
        }
        Files.writeString(new File(res, "values/public.xml").toPath(), sb.append("</resources>\n").toString());
    }

    // ---- library R classes ----

    static void writeRClasses(Path rTxt, Path out, String[] aars) throws Exception {
        // R.txt lines look like "int string app_name 0x7f010000"; the limit of 4 keeps an int[]
        // value such as "{ 0x7f010001, 0x7f010002 }" whole in p[3], and lines with fewer parts are
        // ignored.
        Map<String, String> all = new HashMap<>();   // "type name" -> "javaType value"
        for (String line : Files.readAllLines(rTxt)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) all.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (String aar : aars) {
            Path symbols = Path.of(aar, "R.txt");
            // A library without symbols, or whose manifest has no package attribute, gets no R
            // class.
            if (!Files.exists(symbols) || Files.size(symbols) == 0) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(Path.of(aar, "AndroidManifest.xml")));
            if (!m.find()) continue;
            // Libraries sharing a package share one set and so one R class; the TreeMap writes
            // packages in sorted order.
            Set<String> names = byPackage.computeIfAbsent(m.group(1), k -> new TreeSet<>());
            for (String line : Files.readAllLines(symbols)) {
                String[] p = line.split(" ", 4);
                // A library symbol is kept only if the app's R.txt has it, so every value written
                // comes from the app's table.
                if (p.length == 4 && all.containsKey(p[1] + " " + p[2])) names.add(p[1] + " " + p[2]);
            }
        }
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String key : e.getValue()) {
                String[] tn = key.split(" ");
                String[] jv = all.get(key).split(" ", 2);
                // Array values have their braces stripped and are trimmed and re-wrapped, giving a
                // Java initializer like "{ 0x7f010001, 0x7f010002 }"; plain ints are copied as
                // they are.
                String value = jv[0].equals("int[]") ? "{ " + jv[1].replaceAll("[{}]", "").trim() + " }" : jv[1];
                types.computeIfAbsent(tn[0], k -> new StringBuilder())
                        .append(String.format("    public static %s %s = %s;%n", jv[0], tn[1], value));
            }
            StringBuilder java = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            types.forEach((type, fields) -> java.append("  public static final class ").append(type).append(" {\n")
                    .append(fields).append("  }\n"));
            // Package "com.example.lib" is written to out/com/example/lib/R.java.
            Path file = out.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, java.append("}\n").toString());
        }
    }

    // ---- manifest merge ----

    static final Set<String> TOP = Set.of("uses-permission", "uses-permission-sdk-23", "uses-feature", "queries");
    /**
     * Only the top-level tags in TOP and these children of application are taken from libraries;
     * uses-sdk, the library application element's own attributes and any other element are not
     * merged.
     */
    static final Set<String> APP = Set.of("activity", "activity-alias", "service", "receiver", "provider", "meta-data", "uses-library");

    /**
     * Elements without android:name get a key ending in "|", so all queries elements share one
     * key.
     */
    static String key(Element e) {
        return e.getTagName() + "|" + e.getAttributeNS(ANDROID, "name");
    }

    /**
     * App elements under the root or application marked tools:node="remove" are recorded and
     * deleted, and the rest are indexed by key; libraries are then merged in argument order, so
     * the app's element, or failing that the first library's, keeps its own attributes.
     */
    static void merge(File appFile, String pkg, File out, String[] libs) throws Exception {
        Document app = parse(appFile);
        Element root = app.getDocumentElement();
        // A manifest without an application element throws NoSuchElementException here.
        Element application = children(root).stream().filter(e -> e.getTagName().equals("application")).findFirst().orElseThrow();
        Set<String> removed = new HashSet<>();
        Map<String, Element> present = new HashMap<>();
        for (Element parent : List.of(root, application))
            for (Element e : children(parent)) {
                if ("remove".equals(e.getAttributeNS(TOOLS, "node"))) {
                    removed.add(key(e));
                    parent.removeChild(e);
                } else present.put(key(e), e);
            }
        for (String lib : libs) {
            Element lroot = parse(new File(lib)).getDocumentElement();
            String lpkg = lroot.getAttribute("package");
            for (Element e : children(lroot)) {
                if (TOP.contains(e.getTagName())) add(app, root, e, lpkg, pkg, present, removed);
                else if (e.getTagName().equals("application"))
                    for (Element c : children(e))
                        if (APP.contains(c.getTagName())) add(app, application, c, lpkg, pkg, present, removed);
            }
        }
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.transform(new DOMSource(app), new StreamResult(out));
    }

    static void add(Document app, Element parent, Element e, String lpkg, String pkg,
                    Map<String, Element> present, Set<String> removed) {
        // The element is deep-imported into the app document and fixed before its key is taken, so
        // ".Sync" in library com.lib is compared as com.lib.Sync against the app's entries.
        Element copy = (Element) app.importNode(e, true);
        fix(copy, lpkg, pkg);
        String k = key(copy);
        // A key the app marked for removal is dropped for every library.
        if (removed.contains(k)) return;
        Element have = present.get(k);
        // queries elements are always appended whole, since they all share one key.
        if (have == null || copy.getTagName().equals("queries")) {
            parent.appendChild(copy);
            present.put(k, copy);
            return;
        }
        // For an existing element only children are merged: a child is added when no child with
        // the same key and text is present yet, and the library's attributes on the element itself
        // are ignored.
        Set<String> known = new HashSet<>();
        for (Element c : children(have)) known.add(key(c) + c.getTextContent());
        for (Element c : children(copy))
            if (known.add(key(c) + c.getTextContent())) have.appendChild(c.cloneNode(true));
    }

    static final Set<String> CLASS_ATTRS = Set.of("name", "targetActivity", "parentActivityName");

    /**
     * Walks attributes from the end because removing a tools attribute shrinks the NamedNodeMap;
     * going forward would skip the attribute after each removed one.
     */
    static void fix(Element e, String lpkg, String pkg) {
        NamedNodeMap attrs = e.getAttributes();
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr at = (Attr) attrs.item(i);
            if (TOOLS.equals(at.getNamespaceURI())) {
                e.removeAttributeNode(at);
                continue;
            }
            // ${applicationId} is replaced by the app package in every attribute value, not only
            // in class names.
            String v = at.getValue().replace("${applicationId}", pkg);
            boolean component = Set.of("activity", "activity-alias", "service", "receiver", "provider").contains(e.getTagName());
            // Class attributes of components are made absolute with the library package: ".Foo"
            // and "Foo" both become lpkg + ".Foo", while "a.b.Foo" is kept.
            if (component && ANDROID.equals(at.getNamespaceURI()) && CLASS_ATTRS.contains(at.getLocalName())) {
                if (v.startsWith(".")) v = lpkg + v;
                else if (!v.contains(".")) v = lpkg + "." + v;
            }
            at.setValue(v);
        }
        // Recurses, so nested elements such as intent-filter also lose tools attributes and get
        // ${applicationId} replaced.
        for (Element c : children(e)) fix(c, lpkg, pkg);
    }
}
