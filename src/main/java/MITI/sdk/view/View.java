package MITI.sdk.view;

import MITI.sdk.MIRElementType;
import MITI.sdk.MIRMetaAttribute;
import MITI.sdk.MIRMetaClass;
import MITI.sdk.MIRMetaLink;
import MITI.sdk.MIRObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class represents a view (profile) used to define the representation
 * of repository objects in the client UI.
 * <P>
 * Each view is read from a <code>.profile</code> text file and attaches a
 * <code>ViewClass</code> to every <code>MIRMetaClass</code> through a user
 * data slot; a <code>ViewClass</code> holds the label, the icon, the
 * <code>ViewAttribute</code>s and the <code>ViewLink</code>s used to render
 * the objects of that class.
 */
public class View {

	// profile names and extension
	public static final String MIR = "mir";
	public static final String COMPARATOR = "comparator";
	public static final String FUNCTIONS = "functions";
	public static final String OEM = "oemRepository";
	public static final String VIEW_EXTENSION = ".profile";
	/**
	 * These are the full file names of the known profiles, for example "mir.profile".
	 */
	public static final String MIR_VIEW = MIR + VIEW_EXTENSION;
	public static final String COMPARATOR_VIEW = COMPARATOR + VIEW_EXTENSION;
	public static final String FUNCTIONS_VIEW = FUNCTIONS + VIEW_EXTENSION;
	public static final String OEM_VIEW = OEM + VIEW_EXTENSION;

	/** The name of the physical file associated to this view, without extension */
	private String name;
	/** The label of the view that must be displayed in the UI */
	private String label;
	/** The directory that contains the physical file */
	private String viewPath;
	/** The path of the icon file */
	private String iconPath;
	/** This flag is 'true' if the view must be hidden */
	private boolean hidden;
	// self-initialized data members
	/** The user data slot of the meta classes used by this view */
	private short handle;
	/** The list of all loaded views */
	private static ArrayList views = new ArrayList(1);

	// Sections of the view file
	public static final byte ATTRIBUTES_SECTION = 1;
	public static final byte LINKS_SECTION = 2;
	public static final byte ICONS_SECTION = 3;

	/**
	 * Creates a new view containing <code>ViewClass</code>es with default values
	 * for each <code>MIRMetaClass</code> that does not have one yet.
	 *
	 * @param name The name of the the new view
	 * @param path The parent directory that contains the view file
	 * @param handle The user data slot allocated for this view
	 * @param module The view passed to the created <code>ViewClass</code>es
	 */
	private View(String name, String path, short handle, View module) {

		super();
		this.name = name;
		this.label = name;
		this.viewPath = path;
		this.iconPath = "";
		this.handle = handle;
		this.hidden = false;
		// scans all meta classes and searches for the ViewClass associated
		// to each type defined for it; if not found it creates a new one
		// with default values (it will be connected with the MIRMetaClass
		// through a data slot using the handle index)
		for (short i = 0; i < 146; i++) {
			// Element types 0 to 145 are scanned. remove clears the same range, so both bounds
			// must stay equal.
			MIRMetaClass c = MIRMetaClass.getByElementType(i);
			if (c == null) {
				// element types without a name are skipped
				if (MIRElementType.getName(i) == null) {
					continue;
				}
				// the meta class has not been created yet,
				// so we make MIRElementType initialize such class
				MIRElementType.getJavaClass(i);
				// now the class has been created behind the scenes,
				// we only have to retrieve it
				c = MIRMetaClass.getByElementType(i);
			}
			// if there is already a ViewClass structure created for this
			// MetaClass we do not have to do anything here
			ViewClass vc = View.getViewClass(c, handle);
			// A ViewClass already in the slot is kept as it is.
			if (vc == null) {
				// the MetaClass didn't have an associated ViewClass structure yet:
				// create a new one with default values
				ViewClass.create(c, handle, module);
			}
		}
	} // View

	public final String getName() {
		return this.name;
	}
	public final String getLabel() {
		return this.label;
	}
	public final String getViewPath() {
		return this.viewPath;
	}
	public final String getIconPath() {
		return this.iconPath;
	}
	public short getHandle() {
		return this.handle;
	}
	public boolean isHidden() {
		return this.hidden;
	}

 	/**
	 * This method is used to detach this view from the system: it makes unavailable 
	 * all view information (labels, icons, ...) associated to the meta classes.  
 	 */
 
	public void delete() {
		// Indices are bytes here as in the rest of this class, so the list is meant to hold at
		// most 127 views.
		for (byte i=0;i<views.size();i++){
			if (views.get(i) == this){
				remove(i);
			}
		}
	}
	
	/**
	 * Creates a new View by reading the contents of a profile, looked up
	 * first as a class resource and then as a file.
	 * The name of the view is the file name without the profile extension.
	 * <p>
	 * @param name The path of the profile that contains the view
	 * @param parentModule The view passed to the created <code>ViewClass</code>es
	 * @return Returns the created view or null if any errors occurred in the creation
	 */
	public static View add(String name, View parentModule) {

		InputStream in = null;
		File file = null;
		try {
			// The File is built first because its name and parent give the view name and path,
			// even when the profile is found as a class resource.
			file = new File(name);
			in = View.class.getResourceAsStream(name);
			// A missing file makes FileInputStream throw FileNotFoundException, which the catch
			// below reports before returning null.
			if (in == null) in = new FileInputStream(file);
			if (in == null) {
				System.err.println("Could not find the profile \"" + name + "\".");
				return null;
			}
		}
		catch (Exception e) {
			System.err.println(e.getMessage());
			return null;
		}
		// This drops the last eight characters, the length of ".profile", without checking them:
		// "mir.profile" gives "mir".
		String viewName = file.getName().substring(0, file.getName().length() - VIEW_EXTENSION.length());
		// check whether there already exists a view with the same name
		for (byte i = 0; i < (byte)views.size(); i++) {
			View view = (View)views.get(i);
			if (viewName.equals(view.name)) {
				// send out an unrecoverable error message
				System.err.println("There already exists a profile with the name \"" + viewName +
								   "\". Rename your file and restart the application.");
				return null;
			}
		}
		// The slot is allocated only after the duplicate check, so a rejected name never holds
		// one. A negative handle means no slot could be had, and the profile is dropped.
		short handle = MIRMetaClass.allocateUserDataSlot();
		if (handle < 0) return null;
		// create the new view (initializing it from the file)
		View view = new View(viewName, file.getParent(), handle, parentModule);
		try {
			view.parse(in);
		}
		catch (Exception e) {
			if (e.getMessage() != null)
				System.err.println(e.getMessage());
			else {
				System.err.println("An exception occurred while parsing the profile \"" + viewName + "\"");
				e.printStackTrace();
			}
			// remove clears what the view wrote into the meta classes before it releases the slot
			views.add(view);
			// The view was appended just above, so size() - 1 is its index. Going through remove
			// also frees the slot allocated above.
			remove((byte)(views.size() - 1));
			return null;
		}
		// Only a fully parsed view is registered.
		views.add(view);
		return view;
	} // add

	/**
	 * Reads the definitions of all views in a directory and stores them in the collection.
	 * <p>
	 * @param path The path where the views are stored (in the form of text files)
	 * @param owner The view passed to the created <code>ViewClass</code>es
	 * @return The number of views created; -1 if an error occurred.
	 */
	public static int addDirectory(final String path, View owner) {

		int result = 0;
		try {
			// read the contents of the profiles directory
			class ViewFileFilter implements FilenameFilter {
				private String dirPath = "";
				public ViewFileFilter(String name) {
					super();
					dirPath = name;
				}
				public boolean accept(File dir, String name) {
					// Only files directly in the listed directory whose names end in ".profile"
					// are accepted.
					return dirPath.equals(dir.getPath()) && name.endsWith(VIEW_EXTENSION);
				}
			}
			File f = new File(path);
			File[] entries = f.listFiles(new ViewFileFilter(f.getPath()));
			// A path that is not a readable directory yields 0, not -1.
			if (entries == null) return 0;
			// parse all entries
			String name;
			for (int i = 0; i < entries.length; i++) {
				f = entries[i];
				// add tries this canonical path as a class resource first and then opens it as a
				// file.
				name = f.getCanonicalPath();
				// Profiles that fail to load are reported by add and skipped. Only successful ones
				// are counted, in the order listFiles returns them.
				if (add(name, owner) != null)
					result++;
			}
		}
		catch (Exception e) {
			System.err.println(e.getMessage());
			result = -1;
		}
		return result;
	} // addDirectory

	// ------------------------------------------------------------------------
	//
	// ACCESSOR METHODS
	//
	// ------------------------------------------------------------------------

	/** Returns the number of known views */
	public static byte getSize() {
		return (byte)views.size();
	}
	/** Returns a view given its index in the list */
	public static synchronized View get(byte i) {
		return (View)views.get(i);
	}
	/** Returns a view with a specific name, or null if no such view is found */
	public static synchronized View getByName(String n) {
		byte size = (byte)views.size();
		for (byte i = 0; i < size; i++) {
			// n must not be null.
			if (n.equals(((View)views.get(i)).name))
				return (View)views.get(i);
		}
		return null;
	}
	/** Returns the view associated to a specific handle, or null if not found */
	public static synchronized View getByHandle(short handle) {
		byte size = (byte)views.size();
		for (byte i = 0; i < size; i++) {
			if (handle == ((View)views.get(i)).handle)
				return (View)views.get(i);
		}
		return null;
	}
	public static List get() {
		// The wrapper is read-only but live, so later add and remove calls show through it.
		return Collections.unmodifiableList(views);
	}

	/**
	 * Removes a view from the list (all view information about MITI types
	 * provided by the removed view will become unavailable) and releases
	 * its user data slot.
	 * 
	 * @param i The index of the view to be removed
	 */
	public static synchronized boolean remove(byte i) {
		// The byte index widens to int, so this calls the index overload of ArrayList.remove and
		// not remove(Object). An index outside the list throws IndexOutOfBoundsException before
		// any slot is touched.
		View view = (View)views.remove(i);
		MIRMetaClass iMetaClass;
		// The bound 146 matches the constructor's scan, so every slot the constructor filled is
		// cleared here.
		for (short j = 0; j < 146; j++) {
			iMetaClass = MIRMetaClass.getByElementType(j);
			// Every meta class's slot is cleared before the handle is released. The constructor
			// only creates a ViewClass where the slot is still null, so without this a later view
			// given the same handle would inherit these ViewClasses.
			if (iMetaClass != null)
				iMetaClass.setUserData(view.handle, null);
		}
		MIRMetaClass.releaseUserDataSlot(view.handle);
		return true;
	}

	/**
	 * Returns the ViewClass associated to a particular MIRMetaClass.
	 */
	public static ViewClass getViewClass(MIRMetaClass c, short handle) {
		// Returns null when no ViewClass is stored in this slot.
		return (ViewClass)c.getUserData(handle);
	}

	/**
	 * Returns the ViewClass associated to a particular MIRObject.
	 */
	public static ViewClass getViewClass(MIRObject obj, short handle) {
		MIRMetaClass c = obj.getMetaClass();
		return (ViewClass)c.getUserData(handle);
	}

	/**
	 * A compact method to return the ViewAttribute for a particular MIRMetaAttribute.
	 */
	public static ViewAttribute getViewAttribute(MIRMetaAttribute a, short handle) {
		// The owner's meta class must carry a ViewClass for this handle.
		return getViewClass(a.getOwner(), handle).getAttributeByID(a.getID());
	}

	/**
	 * A compact method to return the ViewLink for a particular MIRMetaLink.
	 */
	public static ViewLink getViewLink(MIRMetaLink l, short handle) {
		return getViewClass(l.getOwner(), handle).getLinkByID(l.getID());
	}

	/**
	 * Returns the label associated to a MIRObject.
	 */
	public static String getLabel(MIRObject obj, short handle) {
		MIRMetaClass c = obj.getMetaClass();
		ViewClass vc = (ViewClass)c.getUserData(handle);
		return vc.getLabel();
	}

	/**
	 * Returns the icon associated to MetaClass of a MIRObject.
	 */
	public static ViewIcon getIcon(MIRObject obj, short handle) {
		MIRMetaClass c = obj.getMetaClass();
		ViewClass vc = (ViewClass)c.getUserData(handle);
		return vc.getIcon();
	}

	// ------------------------------------------------------------------------
	//
	// internally called methods
	//
	// ------------------------------------------------------------------------

	/**
	 * Reads the contents of a view file and modifies the corresponding
	 * view contents.
	 * <p>
	 * @param viewStream The stream from which to read the contents
	 */
	void parse(InputStream viewStream) throws IOException, Exception {

		// create a new stream tokenizer to scan the contents of the view file
		BufferedReader reader = new BufferedReader(new InputStreamReader(viewStream));
		StreamTokenizer view = new StreamTokenizer(reader);
		view.commentChar('#');
		view.slashSlashComments(true);
		view.slashStarComments(true);
		// read the next token
		int token = view.nextToken();
		// if the token exist it must specify a control
		// or a class
		while (token != StreamTokenizer.TT_EOF) {
			// A control has the form % key = value. Anything else at top level must start a class.
			if (token == '%') {
				// the next token represents the name of a control
				parseControl(view);
			}
			else if (token == StreamTokenizer.TT_WORD ||
					 token == '\"') {
				// token represents the name of a class
				parseClass(view);
			}
			else {
				// return an error message
				throw new Exception(name + ":" + view.lineno() + ": Class name expected instead of '" +
									(char)token + "'");
			}
			token = view.nextToken();
		}
	} // parse

	/**
	 * Reads and assigns a control value.
	 * <p>
	 * 
	 * @throws Exception if any error occurs in parsing
	 */
	void parseControl(StreamTokenizer view) throws Exception {

		String controlValue;
		int token = view.nextToken();
		if (token != StreamTokenizer.TT_WORD) {
			throw new Exception(name + " :" + view.lineno() + ": invalid Control name");
		}
		String controlKey = view.sval;
		token = view.nextToken();
		if (token != '=') {
			throw new Exception(name + " :" + view.lineno() + ": Control \"" + controlKey + "\" requires a value");
		}
		token = view.nextToken();
		if (token != StreamTokenizer.TT_WORD && token != '\"') {
			throw new Exception(name + " :" + view.lineno() + ": invalid value for Control \"" +  controlKey + "\"");
		}
		// For a quoted value, sval holds the text without the quotes.
		controlValue = view.sval;
		// Unknown control keys are read and then ignored.
		if (controlKey.equals("label")) {
			label = controlValue;
		}
		else if (controlKey.equals("hidden")) {
			// Any value other than "true", in any case, clears the flag.
			hidden = controlValue.equalsIgnoreCase("true");
		}
		else if (controlKey.equals("iconPath")) {
			// A separator is appended so icon file names can be added directly: "icons" becomes
			// "icons/" on Unix.
			iconPath = controlValue + File.separator;
		}
	} // parseControl

	/**
	 * Reads and stores information about a class; the current token
	 * is the class name.
	 * <p>
	 * @param view the tokenizer from which to read information
	 *
	 * @throws Exception if any error occurs in parsing
	 */
	void parseClass(StreamTokenizer view) throws Exception {

		String className;
		int token;
		className = view.sval;
		// retrieve the type of the object from the name
		short elementType = MIRElementType.getByName(className);
		// getByName returns -1 for an unknown class name.
		if (elementType == -1) {
			throw new Exception(name + ":" + view.lineno() + ": Class \"" + className + "\" not found");
		}
		// the class that must be rendered is the ViewClass associated to
		// the correct MIRMetaClass
		MIRMetaClass metaClass = MIRMetaClass.getByElementType(elementType);
		final ViewClass viewClass = View.getViewClass(metaClass, handle);
		if (viewClass == null) {
			throw new Exception(name + ":" + view.lineno() + ": Class \"" + className + "\" view information not found");
		}
		token = view.nextToken();
		// Any number of '= label' renamings may come before the body, and the last one wins. A
		// class that reaches end of file without a body keeps its renaming and ends without error.
		while (token != StreamTokenizer.TT_EOF) {
			if (token == '=') {
				token = view.nextToken();
				if (token == StreamTokenizer.TT_WORD ||
					token == '\"') {
					viewClass.setLabel(view.sval);
				}
				else {
					throw new Exception(name + ":" + view.lineno() + ": Renaming of Class \"" + className + "\" expected");
				}
			}
			else if (token == '{'){
				parseClassContents(view, viewClass);
				// done; we now look for the next class enclosed in the view
				viewClass.propagateChanges(viewClass);
				return;
			}
			else {
				throw new Exception(name + ":" + view.lineno() + ": Invalid Class definition for \"" + className + "\"");
			}
			token = view.nextToken();
		}
	} // parseClass

	/**
	 * Parses the contents of a class and initializes the associated view
	 * information.
	 * In particular it reads and stores information about attributes,
	 * links and the icons associated to a meta class.
	 * Attributes and links are placed after those of the parent class.
	 * <p>
	 * @param view the tokenizer from which to read information
	 * @param viewClass the class view object to modify
	 *
	 * @throws Exception if any error occurs in parsing
	 */
	void parseClassContents(StreamTokenizer view, ViewClass viewClass) throws Exception {

		// 0 means no section keyword has been read yet, so any entry before one is an error.
		byte section = 0;
		int iAtt = 0;
		int iLnk = 0;
		int token;
		// Own attributes and links are numbered after the inherited ones. With a parent holding 3
		// attributes, the first attribute listed here is moved to position 3.
		MIRMetaClass parentClass = viewClass.getMetaClass().getParent();
		if (parentClass != null) {
			iAtt = parentClass.getAttributeCount();
			iLnk = parentClass.getLinkCount();
		}
		token = view.nextToken();
		while (token != StreamTokenizer.TT_EOF) {
			// '}' closes the class body from any section.
			if (token == '}') {
				return;
			}
			else if (token == StreamTokenizer.TT_WORD) {
				// Section keywords are recognised only as bare words. A quoted "Attributes" is
				// taken as an entry name.
				if (view.sval.equals("Attributes")) {
					section = ATTRIBUTES_SECTION;
					token = view.nextToken();
					continue;
				}
				else if (view.sval.equals("Links")) {
					section = LINKS_SECTION;
					token = view.nextToken();
					continue;
				}
				else if (view.sval.equals("Icons")) {
					section = ICONS_SECTION;
					token = view.nextToken();
					continue;
				}
			}
			switch (section) {
			case ATTRIBUTES_SECTION:
				parseClassAttributes(view, token, viewClass, iAtt);
				// The position advances once per declaration, even for an empty one made of a lone
				// ';'.
				iAtt++;
				break;
			case LINKS_SECTION:
				parseClassLinks(view, token, viewClass, iLnk);
				iLnk++;
				break;
			case ICONS_SECTION:
				// Icon entries take no position.
				parseClassIcons(view, token, viewClass);
				break;
			default:
				throw new Exception(name + ":" + view.lineno() + ": Invalid Class section \"" + view.toString() +
									"\" for class \"" + viewClass.getMetaClass().getName() + "\"");
			}
			token = view.nextToken();
		}
	} // parseClassContents

	/**
	 * Parses the information about a class's attributes.
	 * <p>
	 * @param view the tokenizer from which to read information
	 * @param viewClass the class view object to modify
	 * @param firstToken the first token available
	 * @param index the current position of the attribute
	 *
	 * @throws Exception if any error occurs in parsing
	 */
	void parseClassAttributes(StreamTokenizer view, int firstToken, ViewClass viewClass,
							  int index) throws Exception {

		int token = firstToken;
		boolean visible = true;
		boolean editable = true;
		// This local shadows the view's name field, so the messages below use this.name.
		String name = null;
		ViewAttribute vAttribute = null;
		MIRMetaAttribute mAttribute = null;
		while (token != StreamTokenizer.TT_EOF) {
			// stop parsing the current declaration on ';' is found
			if (token == ';') {
				return;
			}
			else if (token == '!') {
				// set the visible property to false
				visible = false;
			}
			else if (token == '-') {
				// set the editable property to false
				editable = false;
			}
			else if (token == StreamTokenizer.TT_WORD ||
					 token == '\"') {
				// '!' and '-' must come before the name, because the flags are applied here. Flags
				// given after the name are not applied to this attribute.
				name = view.sval;
				// search for the attribute name
				mAttribute = viewClass.getMetaClass().getAttributeByName(name);
				if (mAttribute == null) {
					throw new Exception(this.name + ":" + view.lineno() + ": Attribute \"" + name +
										"\" not found in class \"" + viewClass.getMetaClass().getName() + "\"");
				}
				// move the attribute to the current correct position
				vAttribute = (ViewAttribute)viewClass.getAttributes().move(mAttribute.getID(), index);
				vAttribute.setVisible(visible);
				vAttribute.setEditable(editable);
			}
			else if (token == '=') {
				if (vAttribute != null) {
					// renaming of the attribute
					int nextToken = view.nextToken();
					if (nextToken == StreamTokenizer.TT_WORD ||
						nextToken == '\"') {
						vAttribute.setLabel(view.sval);
					}
					else {
						throw new Exception(this.name + ":" + view.lineno() + ": Renaming of Attribute +\"" +
											name + "\" expected instead of \"" + view.toString() +
											"\" in class \"" + viewClass.getMetaClass().getName() + "\"");
					}
				}
				else {
					throw new Exception(this.name + ":" + view.lineno() + ": Unexpected token \"" + view.toString() +
										"\" in class \"" + viewClass.getMetaClass().getName() + "\"");
				}
			}
			else {
				throw new Exception(this.name + ":" + view.lineno() + ": Unexpected token \"" + view.toString() +
									"\" in class \"" + viewClass.getMetaClass().getName() + "\"");
			}
			token = view.nextToken();
		}
	} // parseClassAttributes

	/**
	 * Parses the information about a class's links.
	 * <p>
	 * @param view the tokenizer from which to read information
	 * @param viewClass the class view object to modify
	 * @param firstToken the first token available
	 * @param index the current position of the link
	 *
	 * @throws Exception if any error occurs in parsing
	 */
	void parseClassLinks(StreamTokenizer view, int firstToken, ViewClass viewClass,
						 int index) throws Exception {

		int token = firstToken;
		boolean visible = true;
		boolean navigable = true;
		// this flag is 'true' once the navigability has been given explicitly
		boolean navigate = false;
		// Display bits come from a '<...>' written before the name, and stay 0 if there is none.
		int display = 0;
		ViewLink vLink = null;
		while (token != StreamTokenizer.TT_EOF) {
			// stop parsing the current declaration on ';' is found
			if (token == ';') {
				return;
			}
			else if (token == '!') {
				// set the visible property to false
				visible = false;
			}
			else if (token == '+') {
				// set the navigable property to true
				navigate = true;
				navigable = true;
			}
			else if (token == '-') {
				// set the navigable property to false
				navigate = true;
				navigable = false;
			}
			else if (token == '<') {
				// read the link display type
				display = parseLinkDisplay(view, token, vLink);
			}
			else if (token == StreamTokenizer.TT_WORD ||
					 token == '\"') {
				// the current parameter is the name of the link
				String linkName = view.sval;
				String roleName = null;
				MIRMetaLink mLink = null;
				// a name of the form "a.b" is looked up as "ba"
				int dot = linkName.indexOf('.');
				if (dot != -1) {
					roleName = linkName.substring(dot + 1);
					linkName = roleName + linkName.substring(0, dot);
				}
				mLink = viewClass.getMetaClass().getLinkByName(linkName);
				if (mLink == null) {
					throw new Exception(name + ":" + view.lineno() + ": Link \"" + linkName + "\"  not found in class \"" +
										viewClass.getMetaClass().getName() + "\"");
				}
				// move the link to the current correct position
				vLink = (ViewLink)viewClass.getLinks().move(mLink.getID(), index);
				vLink.setVisible(visible);
				// Navigability changes only when '+' or '-' was given. Otherwise the link keeps
				// its current setting.
				if (navigate) vLink.setNavigable(navigable);
				// The display bits are always written, so a link declared without '<...>' gets 0.
				vLink.setLinkDisplay(display);
			}
			else if (token == '{') {
				if (vLink == null) {
					throw new Exception(name + ":" + view.lineno() + ": Unexpected token \"" + view.toString() +
										"\" in class \"" + viewClass.getMetaClass().getName() + "\"");
				}
				// A filter block applies to the link named before it in the same declaration.
				parseLinkFilter(view, token, vLink);
			}
			else if (token == '=') {
				if (vLink == null) {
					throw new Exception(name + ":" + view.lineno() + ": Unexpected token \"" + view.toString() +
										"\" in class \"" + viewClass.getMetaClass().getName() + "\"");
				}
				// renaming of the link
				token = view.nextToken();
				if (token == StreamTokenizer.TT_WORD ||
					token == '\"') {
					vLink.setLabel(view.sval);
				}
				else {
					// no label given: clear it and handle the current token again
					vLink.setLabel("");
					// Skipping nextToken here lets a following ';' still end the declaration: "x =
					// ;" gives an empty label.
					continue;
				}
			}
			else {
				throw new Exception(name + ":" + view.lineno() + ": Unexpected token \"" + (char)token +
									"\" in class \"" + viewClass.getMetaClass().getName() + "\"");
			}
			token = view.nextToken();
		}
	} // parseClassLinks

	/**
	 * Parses a link display type enclosed between '&lt;' and '&gt;'.
	 * <p>
	 * @param view the tokenizer from which to read information
	 * @param firstToken the first token available
	 * @param link the current link
	 * @return the link display type
	 *
	 * @throws Exception if any error occurs in parsing
	 */
	int parseLinkDisplay(StreamTokenizer view, int firstToken,
						 ViewLink link) throws Exception {

		int token = view.nextToken();
		int display = 0;
		// Values are ORed together: <double|back> gives 2 | 0x10 = 0x12. '|' is only skipped, so
		// values written without it are accepted too. End of file returns the bits gathered so
		// far.
		while (token != StreamTokenizer.TT_EOF) {
			// '>' ends the display type, '|' separates the values
			if (token == '>' || token == '|') {
				if (token == '>') return display;
			}
			else if (token == StreamTokenizer.TT_WORD ||
					 token == '\"') {
				if (view.sval.equals("double")) {
					display |= 2;
				}
				else if (view.sval.equals("simple")) {
					// "simple" adds no bit; it only names the default.
					display |= 0;
				}
				else if (view.sval.equals("back")) {
					display |= 0x10;
				}
				else if (view.sval.equals("forward")) {
					display |= 0x20;
				}
				else if (view.sval.equals("up")) {
					display |= 0x40;
				}
				else if (view.sval.equals("down")) {
					display |= 0x80;
				}
				else if (view.sval.equals("original")) {
					display |= 0x200;
				}
				else if (view.sval.equals("check")) {
					display |= 0x100;
				}
				else if (view.sval.equals("external")) {
					display |= 8;
				}
				else {
					throw new Exception(name + ":" + view.lineno() + ": Invalid link display type \"" + view.toString() +
										"\"");
				}
			}
			else {
				throw new Exception(name + ":" + view.lineno() + ": Unexpected token \"" + view.toString() +
									"\" in link display type");
			}
			token = view.nextToken();
		}
		return display;
	} // parseLinkDisplay

	/**
	 * Parses the filter of a link enclosed between '{' and '}'.
	 * <p>
	 * @param view the tokenizer from which to read information
	 * @param firstToken the first token available
	 * @param link the link for which to store the filter information
	 *
	 * @throws Exception if any error occurs in parsing
	 */
	void parseLinkFilter(StreamTokenizer view, int firstToken,
						 ViewLink link) throws Exception {

		int token = view.nextToken();
		boolean visible = true;
		// This shadows the view's name field, so the messages use this.name.
		String name = null;
		short subtype;
		ArrayList myFilters = link.getFilters();
		// Entries are separated by ','. The last word before a separator is the subtype, and a '!'
		// before the separator hides it. Both reset after each entry, and an empty entry adds
		// nothing.
		while (token != StreamTokenizer.TT_EOF) {
			// stop parsing the current declaration on '}' or ',' is found
			if (token == '}' || token == ',') {
				if (name != null) {
					// we have just parsed a class name, so
					// we must add the new subtype to the list
					// of Subtypes to filter
					subtype = MIRElementType.getByName(name);
					// check if we need to add this sub-type to the list
					if (subtype == -1) {
						throw new Exception(this.name + ":" + view.lineno() + ": Subtype \"" + name +
										"\" not found in link filter");
					}
					// Filters are appended in the order written. An entry outside any group gets
					// an empty group name.
					myFilters.add(new ViewLink.Filter(subtype, visible, ""));
				}
				visible = true;
				name = null;
				// check if we have ended parsing the link filter
				if (token == '}') {
					return;
				}
			}
			else if (token == '!') {
				// set the visible property to false
				visible = false;
			}
			else if (token == StreamTokenizer.TT_WORD ||
					 token == '\"') {
				// we have found the name of a class
				name = view.sval;
			}
			else if (token == '[') {
				// here we are defining a group of sub-types to be filtered
				parseLinkGrouping(view, token, link, "");
			}
			else {
				throw new Exception(this.name + ":" + view.lineno() + ": Unexpected token \"" + (char)token +
									"\" in link filter");
			}
			token = view.nextToken();
		}
	} // parseLinkFilter

	/**
	 * Parses a group of link filters enclosed between '[' and ']'.
	 * <p>
	 * @param view the tokenizer from which to read information
	 * @param firstToken the first token available
	 * @param link the link for which to store the filter information
	 * @param prefix the name of the enclosing group, or "" if none
	 *
	 * @throws Exception if any error occurs in parsing
	 */
	void parseLinkGrouping(StreamTokenizer view, int firstToken, ViewLink link,
						   String prefix) throws Exception {

		int token = view.nextToken();
		boolean visible = true;
		String name = null;
		String prefixName = null;
		short subtype;
		ArrayList myFilters = link.getFilters();
		while (token != StreamTokenizer.TT_EOF) {
			// stop parsing the current declaration on ']' or ',' is found
			if (token == ']' || token == ',') {
				if (name != null) {
					// we have just parsed a class name, so
					// we must add the new subtype to the list
					// of Subtypes to filter
					subtype = MIRElementType.getByName(name);
					// check if we need to add this sub-type to the list
					if (subtype == -1) {
						throw new Exception(this.name + ":" + view.lineno() + ": Subtype \"" + name +
										"\" not found in link grouping");
					}
					// Every subtype in the group carries the group's name. The group name itself
					// becomes a filter only if no ':' follows it. For example, "[Tables: Table,
					// !View]" adds Table shown and View hidden, both under "Tables".
					myFilters.add(new ViewLink.Filter(subtype, visible, prefixName));
				}
				visible = true;
				name = null;
				// check if we have ended parsing the link grouping
				if (token == ']') {
					return;
				}
			}
			else if (token == '!') {
				// set the visible property to false
				visible = false;
			}
			else if (token == ':') {
				// we terminate the declaration of a sub-type
				name = null;
			}
			else if (token == StreamTokenizer.TT_WORD ||
					 token == '\"') {
				// we have found the name of a class
				// if we haven't set the current prefix name
				// we must assign this token
				if (prefixName == null) {
					// The first word of a group becomes its name, joined to the enclosing group's
					// name with '/': group "B" inside "A" is named "A/B".
					if (prefix.equals("")) prefixName = view.sval;
					else prefixName = prefix + "/" + view.sval;
				}
				name = view.sval;
			}
			else if (token == '[') {
				// here we are defining a group of sub-types to be filtered
				parseLinkGrouping(view, token, link, prefixName);
			}
			else {
				throw new Exception(this.name + ":" + view.lineno() + ": Unexpected token '" + (char)token +
									"' in link grouping");
			}
			token = view.nextToken();
		}
	} // parseLinkGrouping

	/**
	 * Parses the information about a class's icons.
	 * <p>
	 * @param view the tokenizer from which to read information
	 * @param viewClass the class view object to modify
	 * @param firstToken the first token available
	 *
	 * @throws Exception if any error occurs in parsing
	 */
	void parseClassIcons(StreamTokenizer view, int firstToken,
						 ViewClass viewClass) throws Exception {

		int token = firstToken;
		// each specification has the form: icon = path
		while (token != StreamTokenizer.TT_EOF) {
			// stop parsing the current class upon receiving ';'
			if (token == ';') {
				return;
			}
			if (token != StreamTokenizer.TT_WORD &&
				token != '\"') {
				throw new Exception(this.name + ":" + view.lineno() + ": Unexpected token \"" + view.toString() +
									"\" for icon specification in class \"" + viewClass.getMetaClass().getName() + "\"");
			}
			// Only the key "icon" is supported, in the form icon = path.
			if (!view.sval.equals("icon")) {
				throw new Exception(this.name + ":" + view.lineno() + ": Unsupported icon type \"" + view.toString() +
									"\" in class \"" + viewClass.getMetaClass().getName() + "\"");
			}
			if (view.nextToken() != '=') {
				throw new Exception(this.name + ":" + view.lineno() + ": Unexpected token \"" + view.toString() +
									"\" for icon specification in class \"" + viewClass.getMetaClass().getName() + "\"");
			}
			// we now set the name of the file from which to get the icon
			token = view.nextToken();
			if (token == StreamTokenizer.TT_WORD ||
				token == '\"') {
				// Each entry overwrites the path, so the last icon given wins.
				viewClass.setIconPath(view.sval);
			}
			else throw new Exception(this.name + ":" + view.lineno() + ": Unexpected token \"" + view.toString() +
									 "\" for icon specification in class \"" + viewClass.getMetaClass().getName() + "\"");
			token = view.nextToken();
		}
	}

}
