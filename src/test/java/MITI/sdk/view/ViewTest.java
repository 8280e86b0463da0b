/*
 * Tests how View builds per-profile settings for the metamodel: labels, attribute order and
 * visibility, link filters and groups, and model trees of real objects. View keeps loaded views in
 * a shared registry read through numeric handles, so each test loads mir.profile first and the
 * after-method empties the registry. Derived profiles are written as text to a temporary folder
 * and loaded with View.add, naming a parent view whose settings they inherit and override. A
 * profile that fails to parse makes View.add return null and print a line-numbered error to
 * System.err, which refused captures. Lookups pass both the derived and the base handle to show
 * which view an override affects.
 */
package MITI.sdk.view;

import static org.junit.Assert.*;

import MITI.sdk.MIRArtificialAttribute;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRMetaAttribute;
import MITI.sdk.MIRMetaClass;
import MITI.sdk.MIRMetaLink;
import MITI.sdk.MIROperation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** View profiles: the base mir.profile, derived profiles, the model tree and the parse errors. */
public class ViewTest {

	/**
	 * Gives each test a new empty folder for profile files and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private View mir;
	private MIRMetaClass classMeta;
	/**
	 * The Feature and Operation links of the Class metaclass, whose per-view settings are read
	 * through their IDs.
	 */
	private MIRMetaLink feature, operation;

	// hides the operations; groups the attributes of a class under "Columns" and hides its artificial attributes
	private static final String TABLES =
		"%label = \"Tables\"\n" +
		"Classifier {\n" +
		"  Links <double|back> -Feature { [Columns: Attribute, DataAttribute], !ArtificialAttribute };\n" +
		"}\n" +
		"Class = Table {\n" +
		"  Attributes CppSpace = Space; !CppScope;\n" +
		"  Links !Operation;\n" +
		"}\n";

	@Before
	public void loadMir() {
		// The base profile has no parent; every derived profile in these tests is added on top of
		// it or of a view built from it.
		mir = View.add(View.MIR_VIEW, null);
		assertNotNull(mir);
		classMeta = MIRMetaClass.getByElementType(MIRElementType.getByName("Class"));
		feature = classMeta.getLinkByName("Feature");
		operation = classMeta.getLinkByName("Operation");
	}

	/**
	 * Removes the view at index 0 until none are left, so labels loaded by one test cannot leak
	 * into the next.
	 */
	@After
	public void removeViews() {
		while (View.getSize() > 0) View.remove((byte)0);
	}

	private File write(File folder, String name, String text) throws IOException {
		File f = new File(folder, name);
		FileWriter w = new FileWriter(f);
		w.write(text);
		w.close();
		return f;
	}

	@Test
	public void mirProfileMakesEveryWritableAttributeEditable() {
		// Walks element type codes below 146, skipping codes without a name; the base view's
		// attribute at each index must be editable exactly when the metamodel attribute there is
		// writable.
		for (short t = 0; t < 146; t++) {
			if (MIRElementType.getName(t) == null) continue;
			MIRMetaClass c = MIRMetaClass.getByElementType(t);
			ViewClass vc = View.getViewClass(c, mir.getHandle());
			for (byte i = 0; i < c.getAttributeCount(); i++) {
				ViewAttribute va = (ViewAttribute)vc.getAttributes().get(i);
				assertEquals(c.getName() + "." + va.getLabel(), !c.getAttribute(i).isReadOnly(), va.isEditable());
			}
		}
	}

	@Test
	public void derivedProfileOverridesTheBase() throws Exception {
		// The view takes the file name without its extension as its name and inherits from mir
		// through the parent argument.
		View tables = View.add(write(dir.getRoot(), "tables.profile", TABLES).getPath(), mir);
		assertNotNull(tables);
		short h = tables.getHandle();
		assertEquals("Tables", tables.getLabel());
		// "Class = Table" relabels Class in the derived view only; the same object read through
		// the base handle is still labelled "Class".
		assertEquals("Table", View.getLabel(new MIRClass(), h));
		assertEquals("Class", View.getLabel(new MIRClass(), mir.getHandle()));

		// attributes listed in a class come first after the parent's, in the order given
		int first = classMeta.getParent().getAttributeCount();
		// The parent's attributes keep their places, so CppSpace and CppScope, listed in that
		// order in the profile, take indexes first and first + 1.
		List attributes = View.getViewClass(classMeta, h).getAttributes();
		MIRMetaAttribute space = classMeta.getAttributeByName("CppSpace");
		MIRMetaAttribute scope = classMeta.getAttributeByName("CppScope");
		assertSame(space, ((ViewAttribute)attributes.get(first)).getMetaAttribute());
		assertSame(scope, ((ViewAttribute)attributes.get(first + 1)).getMetaAttribute());
		assertEquals("Space", View.getViewAttribute(space, h).getLabel());
		// "!CppScope" hides the attribute in the derived view while it stays visible in the base
		// view.
		assertFalse(View.getViewAttribute(scope, h).isVisible());
		assertTrue(View.getViewAttribute(scope, mir.getHandle()).isVisible());

		// the Classifier link reaches Class; the base keeps its own
		assertFalse(View.getViewLink(operation, h).isVisible());
		// The Feature link of Class gets its filters from the Classifier block, since Class itself
		// lists no Feature rule.
		ViewLink vl = View.getViewClass(classMeta, h).getLinkByID(feature.getID());
		String filters = "";
		for (Iterator it = vl.getFilters().iterator(); it.hasNext(); ) {
			ViewLink.Filter f = (ViewLink.Filter)it.next();
			// Each filter prints as its type name, "!" if hidden, "/" and its group; the hidden
			// ArtificialAttribute belongs to no group, so its group prints as empty.
			filters += MIRElementType.getName(f.getElementType()) + (f.isVisible() ? "" : "!") + "/" + f.getGroup() + " ";
		}
		assertEquals("Attribute/Columns DataAttribute/Columns ArtificialAttribute!/ ", filters);
		assertTrue(View.getViewClass(classMeta, mir.getHandle()).getLinkByID(feature.getID()).getFilters().isEmpty());
	}

	@Test
	public void addDirectoryLoadsEveryProfileOfTheFolder() throws Exception {
		// Only the two ".profile" files count; notes.txt is skipped, so its "Ignored" label is
		// never loaded.
		File folder = dir.newFolder("profiles");
		write(folder, "tables.profile", TABLES);
		write(folder, "plain.profile", "Class = Entity");
		write(folder, "notes.txt", "Class = Ignored");
		// a folder path may end with a separator
		assertEquals(2, View.addDirectory(folder.getPath() + File.separator, mir));
		assertEquals("Table", View.getLabel(new MIRClass(), View.getByName("tables").getHandle()));
		assertEquals("Entity", View.getLabel(new MIRClass(), View.getByName("plain").getHandle()));
	}

	@Test
	public void modelTreeGroupsAndSortsTheLinkedObjects() throws Exception {
		View tables = View.add(write(dir.getRoot(), "tables.profile", TABLES).getPath(), mir);
		// Positions b=0, a=1, x=2, d=3 differ from the name order, so the expected trees show
		// whether sorting uses position.
		MIRClass table = new MIRClass();
		table.setName("T");
		MIRAttribute b = new MIRAttribute(), a = new MIRAttribute();
		b.setName("b");
		b.setPosition((short)0);
		a.setName("a");
		a.setPosition((short)1);
		MIRArtificialAttribute x = new MIRArtificialAttribute();
		x.setName("x");
		x.setPosition((short)2);
		MIRDataAttribute d = new MIRDataAttribute();
		d.setName("d");
		d.setPosition((short)3);
		MIROperation op = new MIROperation();
		op.setName("op");
		// Features are attached in the order a, b, x, d, which differs from both name order and
		// position order.
		for (MIRFeature f : new MIRFeature[] { a, b, x, d }) assertTrue(f.addClassifier(table));
		assertTrue(table.addOperation(op));

		ViewClass vc = View.getViewClass(table, tables.getHandle());
		// Without hidden items only the Columns group remains, holding Attribute and DataAttribute
		// sorted by position b(0), a(1), d(3); with them, the hidden artificial attribute x and
		// the hidden operation op follow the group.
		assertEquals("[Columns[b, a, d]]", tree(vc.getModelTree(table, false, null)));
		assertEquals("[Columns[b, a, d], x, op]", tree(vc.getModelTree(table, true, null)));
		// the base view has no groups and sorts the features by position, then by name
		assertEquals("[b, a, x, d, op]", tree(View.getViewClass(table, mir.getHandle()).getModelTree(table, false, null)));
	}

	/**
	 * Renders a group as a bracketed list, writing a nested group as its label followed by its own
	 * list, e.g. "[Columns[b, a, d], x, op]".
	 */
	private static String tree(ViewClass.ModelTreeGroup group) {
		ArrayList items = new ArrayList();
		for (Iterator it = group.iterator(); it.hasNext(); ) {
			ViewClass.ModelTreeItem item = (ViewClass.ModelTreeItem)it.next();
			items.add(item instanceof ViewClass.ModelTreeGroup
				? item.getLabel() + tree((ViewClass.ModelTreeGroup)item) : item.getLabel());
		}
		return items.toString();
	}

	/**
	 * Writes bad.profile and expects View.add to refuse it, catching what it prints on System.err;
	 * the original stream is restored in finally even when the assertion fails, and the refused
	 * profile must not be registered under its name.
	 */
	private String refused(String text) throws Exception {
		File f = write(dir.getRoot(), "bad.profile", text);
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out, true));
		try {
			assertNull(View.add(f.getPath(), mir));
		}
		finally {
			System.setErr(err);
		}
		assertNull(View.getByName("bad"));
		return out.toString().trim();
	}

	@Test
	public void badProfilesAreRefusedNamingTheLine() throws Exception {
		assertEquals("bad:2: Class \"Tabel\" not found", refused("Class = Table {}\nTabel { }\n"));
		assertEquals("bad:3: Class name expected instead of '}'", refused("Class {\n}\n}\n"));
		assertEquals("bad:2: Attribute \"Nope\" not found in class \"Class\"", refused("Class {\nAttributes Nope;\n}\n"));
		assertEquals("bad:1: Link \"Nope\"  not found in class \"Class\"", refused("Class { Links Nope; }"));
		assertEquals("bad:2: Subtype \"Nope\" not found in link filter", refused("Classifier { Links Feature {\nNope } }"));
		assertEquals("bad:1: Invalid link display type \"Token[wide], line 1\"", refused("Class { Links <wide> Operation; }"));
	}

	@Test
	public void failedProfileLeavesNoSettingsToTheNext() throws Exception {
		// The refused profile had already relabelled Operation on its first line before failing; a
		// view loaded next from tables must still show Operation, while inheriting Table and
		// adding its own Base label.
		View tables = View.add(write(dir.getRoot(), "tables.profile", TABLES).getPath(), mir);
		refused("Operation = Method\nClass {\nAttributes Nope;\n}\n");
		View next = View.add(write(dir.getRoot(), "next.profile", "BaseType = Base").getPath(), tables);
		assertEquals("Base", View.getLabel(new MIRBaseType(), next.getHandle()));
		assertEquals("Table", View.getLabel(new MIRClass(), next.getHandle()));
		assertEquals("Operation", View.getLabel(new MIROperation(), next.getHandle()));
	}
}
