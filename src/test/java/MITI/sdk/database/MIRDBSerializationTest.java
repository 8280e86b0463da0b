/*
 * Loads models, mapping models, a directory and single objects from rows in three tables, and
 * checks the objects built from them. Each test calls db with inserts into mir_meta_class,
 * mir_meta_attribute and mir_meta_association, then loads through MIRDBSerialization. It checks
 * names, values parsed from text, links and the loaded state of each object. Rows name each object
 * by a pair of ids, the object's and that of the model it is stored under. A link to another model
 * gives a placeholder, and loadObject gives one partially loaded object. The last tests show that
 * absent or mismatched ids give null and that unreadable rows fail the load.
 */
package MITI.sdk.database;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.text.SimpleDateFormat;

import org.junit.Test;

import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDirectory;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRMappingModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRProduct;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRVersion;

/**
 * MIRDBSerialization on an H2 database set up from the shipped mir.sql. Objects register
 * under their ids for the whole run, so each test uses its own ids.
 */
public class MIRDBSerializationTest {

	/**
	 * Counter for the database name, so each call opens a new in-memory database, mir0 then mir1
	 * and so on, and no rows carry over between tests.
	 */
	private static int databases = 0;

	/** A fresh in-memory database with the shipped tables and the given inserts. */
	private static Connection db(String... inserts) throws Exception {
		Connection con = DriverManager.getConnection("jdbc:h2:mem:mir" + (databases++));
		try (Statement st = con.createStatement()) {
			// RUNSCRIPT creates the tables from mir.sql on the class path before the inserts run,
			// so the inserts can rely on those tables.
			st.execute("runscript from 'classpath:MITI/sdk/database/mir.sql'");
			for (String insert : inserts)
				st.execute(insert);
		}
		return con;
	}

	/**
	 * Parses the text with the pattern in the default time zone and returns milliseconds since the
	 * epoch. For example, "2004/05/06" with yyyy/MM/dd gives local midnight of that day.
	 */
	private static long time(String pattern, String value) throws Exception {
		return new SimpleDateFormat(pattern).parse(value).getTime();
	}

	@Test
	public void loadModelGivesNamesValuesAndLinks() throws Exception {
		// Everything here is stored under model 7100. The casts below read 7100 as the model, 7101
		// as a package, 7102 and 7104 as classes, 7103 as an attribute, 7105 as an association,
		// 7106 and 7107 as roles and 7108 as a derived type.
		Connection con = db(
				"insert into mir_meta_class values (7100,7100,2),(7101,7100,9),(7102,7100,13),(7103,7100,14),"
						+ "(7104,7100,13),(7105,7100,17),(7106,7100,18),(7107,7100,18),(7108,7100,5)",
				// 174 name, 102 creation time, 34 cppAbstract, 66 position, 152 optional, 4 aggregation,
				// 12 multiplicity, 19 source, 166 length, 56 native data type
				"insert into mir_meta_attribute values (7100,7100,174,'Sales'),(7100,7100,102,'2004/05/06 07:08:09'),"
						+ "(7101,7100,174,'Orders'),(7102,7100,174,'Customer'),(7102,7100,34,'1'),"
						+ "(7103,7100,174,'id'),(7103,7100,66,'3'),(7103,7100,152,'1'),(7104,7100,174,'Order'),"
						+ "(7105,7100,174,'places'),(7105,7100,4,'1'),(7106,7100,174,'customer'),(7106,7100,12,'1'),"
						+ "(7106,7100,19,'1'),(7107,7100,174,'orders'),(7107,7100,12,'0..*'),"
						+ "(7108,7100,174,'CustomerId'),(7108,7100,166,'10'),(7108,7100,56,'VARCHAR')",
				// 198 childPackage, 171 type, 197 modelElement, 65 feature, 114 type, 6 associationRole,
				// 42 associationRole of a class
				"insert into mir_meta_association values (7100,7100,7101,7100,198),(7100,7100,7108,7100,171),"
						+ "(7101,7100,7102,7100,197),(7101,7100,7104,7100,197),(7101,7100,7105,7100,197),"
						+ "(7102,7100,7103,7100,65),(7103,7100,7108,7100,114),(7105,7100,7106,7100,6),(7105,7100,7107,7100,6),"
						+ "(7102,7100,7106,7100,42),(7104,7100,7107,7100,42)");

		MIRModel model = new MIRDBSerialization(con).loadModel(7100);

		assertEquals("Sales", model.getName());
		// Objects reached inside the model come back in the loaded state, not as placeholders.
		assertEquals(MIRDBSerialization.OBJECT_LOADED, model.getLoaded());
		// The stored text in yyyy/MM/dd HH:mm:ss form becomes the model's millisecond creation
		// time.
		assertEquals(time("yyyy/MM/dd HH:mm:ss", "2004/05/06 07:08:09"), model.getCreationTime());
		// Loaded objects register under their stored ids, so getByID finds them.
		MIRDesignPackage orders = (MIRDesignPackage) MIRObject.getByID(7101);
		assertEquals("Orders", orders.getName());
		assertSame(model, orders.getParentPackage());

		MIRClass customer = (MIRClass) MIRObject.getByID(7102);
		assertEquals("Customer", customer.getName());
		// The text '1' in the attribute row reads as true for a boolean attribute.
		assertTrue(customer.getCppAbstract());
		assertSame(orders, customer.getDesignPackage());
		assertEquals(MIRDBSerialization.OBJECT_LOADED, customer.getLoaded());

		MIRAttribute id = (MIRAttribute) MIRObject.getByID(7103);
		MIRDerivedType customerId = (MIRDerivedType) MIRObject.getByID(7108);
		assertEquals("id", id.getName());
		// Numeric attributes are parsed from their text, so '3' becomes 3.
		assertEquals(3, id.getPosition());
		assertTrue(id.getOptional());
		assertSame(customer, id.getClassifier());
		assertSame(customerId, id.getType());
		assertEquals("CustomerId", customerId.getName());
		assertEquals(10, customerId.getLength());
		assertEquals("VARCHAR", customerId.getNativeDataType());
		// A single object plays both roles: the model's row 171 adds it to the model's types, and
		// the attribute's row 114 makes it the attribute's type.
		assertTrue(model.containsType(customerId));

		MIRAssociation places = (MIRAssociation) MIRObject.getByID(7105);
		MIRAssociationRole customerRole = (MIRAssociationRole) MIRObject.getByID(7106);
		MIRAssociationRole ordersRole = (MIRAssociationRole) MIRObject.getByID(7107);
		assertEquals("places", places.getName());
		assertTrue(places.getAggregation());
		assertSame(orders, places.getDesignPackage());
		// Roles get their association from the rows 6 and their class from the rows 42 stored on
		// the class side, so the load sets the link from both ends.
		assertSame(places, customerRole.getAssociation());
		assertSame(places, ordersRole.getAssociation());
		assertSame(customer, customerRole.getAssociatedClass());
		assertSame(MIRObject.getByID(7104), ordersRole.getAssociatedClass());
		assertEquals("1", customerRole.getMultiplicity());
		assertTrue(customerRole.getSource());
		assertEquals("0..*", ordersRole.getMultiplicity());
		// The orders role has no source row, so its boolean stays false.
		assertFalse(ordersRole.getSource());
	}

	@Test
	public void loadMappingModelGivesPlaceholdersForTheOtherModel() throws Exception {
		// Mapping model 7200 links to 7301 and 7302, which are stored under model 7300, and no row
		// for 7300 itself is inserted.
		Connection con = db(
				"insert into mir_meta_class values (7200,7200,80),(7201,7200,79),(7202,7200,76),(7203,7200,78),"
						+ "(7300,7300,2),(7301,7300,13),(7302,7300,14)",
				// 174 name, 50 operation
				"insert into mir_meta_attribute values (7200,7200,174,'Load'),(7201,7200,174,'copy'),"
						+ "(7202,7200,50,'select'),(7301,7300,174,'Customer'),(7302,7300,174,'id')",
				// 243 transformation, 236 classifierMap, 68 featureMap, 70 sourceClassifier, 118 sourceFeature
				"insert into mir_meta_association values (7200,7200,7201,7200,243),(7201,7200,7202,7200,236),"
						+ "(7202,7200,7203,7200,68),(7202,7200,7301,7300,70),(7203,7200,7302,7300,118)");

		MIRMappingModel load = new MIRDBSerialization(con).loadMappingModel(7200);

		assertEquals("Load", load.getName());
		assertEquals(MIRDBSerialization.OBJECT_LOADED, load.getLoaded());
		MIRTransformation copy = (MIRTransformation) MIRObject.getByID(7201);
		MIRClassifierMap map = (MIRClassifierMap) MIRObject.getByID(7202);
		MIRFeatureMap featureMap = (MIRFeatureMap) MIRObject.getByID(7203);
		assertSame(load, copy.getMappingModel());
		assertTrue(copy.containsClassifierMap(map));
		assertEquals("select", map.getOperation());
		assertSame(map, featureMap.getClassifierMap());

		// Targets in model 7300 come back as placeholders of the class their own row gives,
		// registered under their ids, while 7300 itself stays unregistered.
		MIRObject customer = (MIRObject) map.getSourceClassifierIterator().next();
		assertTrue(customer instanceof MIRClass);
		assertSame(customer, MIRObject.getByID(7301));
		assertEquals(MIRDBSerialization.OBJECT_PLACEHOLDER, customer.getLoaded());
		MIRObject id = (MIRObject) featureMap.getSourceFeatureIterator().next();
		assertTrue(id instanceof MIRAttribute);
		assertSame(id, MIRObject.getByID(7302));
		assertEquals(MIRDBSerialization.OBJECT_PLACEHOLDER, id.getLoaded());
		assertNull(MIRObject.getByID(7300));
	}

	@Test
	public void loadDirectoryGivesItsContent() throws Exception {
		// The directory row uses -1 for both of its ids, and loadDirectory takes no id.
		Connection con = db(
				"insert into mir_meta_class values (-1,-1,28),(7400,-1,30),(7401,-1,31)",
				// 174 name, 126 state, 205 author, 147 creation time
				"insert into mir_meta_attribute values (-1,-1,174,'Repository'),(7400,-1,174,'Warehouse'),"
						+ "(7400,-1,126,'1'),(7400,-1,205,'ann'),(7401,-1,174,'v1'),(7401,-1,147,'2004/05/06')",
				// 99 product, 213 version
				"insert into mir_meta_association values (-1,-1,7400,-1,99),(7400,-1,7401,-1,213)");

		MIRDirectory directory = new MIRDBSerialization(con).loadDirectory();

		assertEquals("Repository", directory.getName());
		assertEquals(MIRDBSerialization.OBJECT_LOADED, directory.getLoaded());
		MIRProduct warehouse = directory.getProduct("Warehouse");
		// The text '1' becomes the integer state.
		assertEquals(1, warehouse.getState());
		assertEquals("ann", warehouse.getAuthor());
		MIRVersion v1 = warehouse.getVersion("v1");
		// This creation time holds only a date, so it is compared against yyyy/MM/dd at local
		// midnight.
		assertEquals(time("yyyy/MM/dd", "2004/05/06"), v1.getCreationTime());
		// The version is reached through the product and is loaded together with the directory.
		assertEquals(MIRDBSerialization.OBJECT_LOADED, v1.getLoaded());
	}

	@Test
	public void loadObjectGivesOneObjectPartiallyLoaded() throws Exception {
		// Class 7500 is stored under 7501 and links to 7502, but loadObject reads only its
		// attribute rows and registers neither of the others.
		Connection con = db(
				"insert into mir_meta_class values (7500,7501,13),(7501,7501,2),(7502,7501,14)",
				// 174 name, 34 cppAbstract, 65 description
				"insert into mir_meta_attribute values (7500,7501,174,'Invoice'),(7500,7501,34,'1'),"
						+ "(7500,7501,65,'a bill'),(7502,7501,174,'total')",
				"insert into mir_meta_association values (7500,7501,7502,7501,65)");

		MIRClass invoice = (MIRClass) new MIRDBSerialization(con).loadObject(7500);

		assertEquals("Invoice", invoice.getName());
		assertTrue(invoice.getCppAbstract());
		assertEquals("a bill", invoice.getDescription());
		assertEquals(MIRDBSerialization.OBJECT_PARTIALLY_LOADED, invoice.getLoaded());
		assertNull(MIRObject.getByID(7501));
		assertNull(MIRObject.getByID(7502));
	}

	@Test
	public void anIdNotStoredOrOfAnotherTypeGivesNull() throws Exception {
		Connection con = db(
				"insert into mir_meta_class values (7600,7600,2),(7610,7610,80)",
				"insert into mir_meta_attribute values (7600,7600,174,'Sales'),(7610,7610,174,'Load')");
		MIRDBSerialization serialization = new MIRDBSerialization(con);

		// 7620, 7621 and 7622 have no rows. 7610 is stored as a mapping model and 7600 as a model,
		// and each is asked for as the other kind.
		assertNull(serialization.loadModel(7620));
		assertNull(serialization.loadMappingModel(7621));
		assertNull(serialization.loadObject(7622));
		assertNull(serialization.loadModel(7610));
		assertNull(serialization.loadMappingModel(7600));
	}

	/** A load that meets a row it cannot read fails, instead of giving a model that lacks the rest. */
	private static void failsToLoad(long modelID, String... inserts) throws Exception {
		// Any RuntimeException counts as a failure to load. A normal return reaches fail(), whose
		// AssertionError is an Error and so is not caught here.
		try {
			new MIRDBSerialization(db(inserts)).loadModel(modelID);
			fail();
		} catch (RuntimeException e) {
		}
	}

	@Test
	public void aRowThatCannotBeReadFailsTheLoad() throws Exception {
		// 999 is no class definition
		failsToLoad(7700, "insert into mir_meta_class values (7700,7700,2),(7701,7700,999)");
		// 66 position is a number
		failsToLoad(7710, "insert into mir_meta_class values (7710,7710,2),(7711,7710,14)",
				"insert into mir_meta_attribute values (7711,7710,66,'third')");
		// 7799 is not stored
		failsToLoad(7720, "insert into mir_meta_class values (7720,7720,2)",
				"insert into mir_meta_association values (7799,7720,7720,7720,198)");
	}
}
