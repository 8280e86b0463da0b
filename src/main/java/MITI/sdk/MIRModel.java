package MITI.sdk;

import MITI.util.Log;
import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MIRModel extends MIRPackage
{
  /**
   * Number of attributes defined in MMM by class Model.
   */
  public static final byte nbAttributes = 11;
  
  /**
   * Number of links defined in MMM by class Model.
   */
  public static final byte nbLinks = 19;

  /**
   * Versioned DBMS names. The block starting further down holds family names without a version.
   */
  public static final String DBM_SQL_400             = "SQL/400";
  public static final String DBM_SQL_DATASYSTEM      = "SQL/Data System";
  public static final String DBM_AS_400_2            = "AS/400 2";
  public static final String DBM_AS_400_3            = "AS/400 3";
  public static final String DBM_AS_400_4            = "AS/400 4";
  public static final String DBM_DB2_6000_2_1        = "DB2/6000 2.1";
  public static final String DBM_DB2_MVS_2           = "DB2/MVS 2";
  public static final String DBM_DB2_MVS_3           = "DB2/MVS 3";
  public static final String DBM_DB2_MVS_4           = "DB2/MVS 4";
  public static final String DBM_DB2_390_5           = "DB2/390 5";
  public static final String DBM_DB2_390_6           = "DB2/390 6";
  public static final String DBM_DB2_390_7           = "DB2/390 7";
  public static final String DBM_DB2_390_8           = "DB2/390 8";
  public static final String DBM_DB2_5_X             = "DB2 5.x";
  public static final String DBM_DB2_6_X             = "DB2 6.x";
  public static final String DBM_DB2_CS_2            = "DB2/CS 2";
  public static final String DBM_DB2_UDB_5           = "DB2/UDB 5";
  public static final String DBM_DB2_UDB_6           = "DB2/UDB 6";
  public static final String DBM_DB2_UDB_7           = "DB2/UDB 7";
  public static final String DBM_DB2_UDB_8           = "DB2/UDB 8";
  public static final String DBM_INFORMIX_4GL_5      = "INFORMIX 4GL 5.0";
  public static final String DBM_INFORMIX_4          = "INFORMIX 4.x";
  public static final String DBM_INFORMIX_5          = "INFORMIX 5.x";
  public static final String DBM_INFORMIX_6          = "INFORMIX 6.x";
  public static final String DBM_INFORMIX_7          = "INFORMIX 7.x";
  public static final String DBM_INFORMIX_8          = "INFORMIX 8.x";
  public static final String DBM_INFORMIX_9          = "INFORMIX 9.x";
  public static final String DBM_INFORMIX_2000       = "INFORMIX 2000";
  public static final String DBM_REDBRICK_3          = "Red Brick 3.0";
  public static final String DBM_REDBRICK_4          = "Red Brick 4.0";
  public static final String DBM_REDBRICK_5          = "Red Brick 5.x";
  public static final String DBM_OS2_DM              = "OS/2 Database Manager";
  public static final String DBM_UNIVERSE_7          = "UniVerse 7.0";
  public static final String DBM_INGRES_5            = "Ingres 5";
  public static final String DBM_INGRES_6_4          = "Ingres 6.4";
  public static final String DBM_INGRES_1_x          = "Ingres 1.x";
  public static final String DBM_INGRES_2_x          = "Ingres 2.x";
  public static final String DBM_OPENINGRES          = "CA OpenIngres";
  public static final String DBM_CLIPPER             = "Clipper";
  public static final String DBM_CA_DB               = "CA-DB";
  public static final String DBM_DATACOM             = "DATACOM";
  public static final String DBM_SYNON_2             = "Synon 2E";
  public static final String DBM_ORACLE_5            = "ORACLE 5";
  public static final String DBM_ORACLE_6            = "ORACLE 6";
  public static final String DBM_ORACLE_7_0          = "ORACLE 7.0";
  public static final String DBM_ORACLE_7_1          = "ORACLE 7.1";
  public static final String DBM_ORACLE_7_2          = "ORACLE 7.2";
  public static final String DBM_ORACLE_7_3          = "ORACLE 7.3";
  public static final String DBM_ORACLE_8            = "ORACLE 8.x";
  public static final String DBM_ORACLE_8_1_5        = "ORACLE 8.1.5";
  public static final String DBM_ORACLE_8_1_6        = "ORACLE 8.1.6";
  public static final String DBM_ORACLE_9            = "ORACLE 9.x";
  public static final String DBM_ORACLE_10           = "ORACLE 10.x";
  public static final String DBM_RDB_1_0             = "Rdb 1.0";
  public static final String DBM_RDB_4_0             = "Rdb 4.0";
  public static final String DBM_RDB_4_2             = "Rdb 4.2";
  public static final String DBM_RDB_5_0             = "Rdb 5.0";
  public static final String DBM_RDB_6_0             = "Rdb 6.0";
  public static final String DBM_RDB_7_0             = "Rdb 7.0";
  public static final String DBM_ACCESS_1_0          = "Access 1.0";
  public static final String DBM_ACCESS_1_1          = "Access 1.1";
  public static final String DBM_ACCESS_2_0          = "Access 2.0";
  public static final String DBM_ACCESS_7            = "Access 7";
  public static final String DBM_ACCESS_97           = "Access 97";
  public static final String DBM_ACCESS_2000         = "Access 2000";
  public static final String DBM_FOXPRO_2_5          = "FoxPro 2.5";
  public static final String DBM_FOXPRO_3            = "FoxPro 3.0";
  public static final String DBM_FOXPRO_5            = "FoxPro 5.0";
  public static final String DBM_SQLSERVER_4         = "SQL Server 4.x";
  public static final String DBM_SQLSERVER_6         = "SQL Server 6.x";
  public static final String DBM_SQLSERVER_7         = "SQL Server 7.x";
  public static final String DBM_SQLSERVER_2000      = "SQL Server 2000";
  public static final String DBM_VB_4                = "Visual Basic 4.0 (*.mdb)";
  public static final String DBM_VB_5                = "Visual Basic 5.0 (*.mdb)";
  public static final String DBM_VB_3                = "Visual Basic 3.0 (*.mdb)";
  public static final String DBM_WATCOM_3            = "WATCOM 3";
  public static final String DBM_WATCOM_4            = "WATCOM 4";
  public static final String DBM_SYBASE_TR_SQL       = "SYBASE Transact-SQL";
  public static final String DBM_POWERBUILDER_4      = "PowerBuilder 4.0";
  public static final String DBM_SYBASE_SQL_4_2      = "SYBASE SQL 4.2";
  public static final String DBM_SYBASE_SQL_ANYWHERE_5 = "SYBASE SQL Anywhere 5.x";
  public static final String DBM_SYBASE_AS_ANYWHERE_6 = "SYBASE AS Anywhere 6";
  public static final String DBM_SYBASE_AS_ANYWHERE_7 = "SYBASE AS Anywhere 7";
  public static final String DBM_SYBASE_AS_ANYWHERE_8 = "SYBASE AS Anywhere 8";
  public static final String DBM_SYBASE_AS_ANYWHERE_9 = "SYBASE AS Anywhere 9";
  public static final String DBM_SYBASE_SQL_10       = "SYBASE SQL 10.x";
  public static final String DBM_SYBASE_SQL_11       = "SYBASE SQL 11.x";
  public static final String DBM_SYBASE_SQL_12       = "SYBASE SQL 12.x";
  public static final String DBM_SYBASE_AS_11_5      = "SYBASE AS Enterprise 11.5";
  public static final String DBM_SYBASE_AS_12        = "SYBASE AS Enterprise 12.0";
  public static final String DBM_SYBASE_AS_12_5      = "SYBASE AS Enterprise 12.5";
  public static final String DBM_SYBASE_IQ_12        = "SYBASE AS IQ 12.0";
  public static final String DBM_SYBASE_IQ_12_4_3    = "SYBASE AS IQ 12.4.3";
  public static final String DBM_SYBASE_IQ_12_5      = "SYBASE AS IQ 12.5";
  public static final String DBM_INTERBASE_4_1       = "InterBase 4.1";
  public static final String DBM_INTERBASE_5         = "InterBase 5.x";
  public static final String DBM_INTERBASE_6         = "InterBase 6.x";
  public static final String DBM_ODBC_2              = "ODBC 2.0";
  public static final String DBM_ODBC_3              = "ODBC 3.0";
  public static final String DBM_PROGRESS_7          = "PROGRESS 7.0";
  public static final String DBM_PROGRESS_8          = "PROGRESS 8.x";
  public static final String DBM_SAS                 = "SAS";
  public static final String DBM_SQLBASE_1           = "SQLBase 1.0";
  public static final String DBM_SQLBASE_5           = "SQLBase 5.0";
  public static final String DBM_SQLBASE_6           = "SQLBase 6.x";
  public static final String DBM_TERADATA_1          = "Teradata 1";
  public static final String DBM_TERADATA_2          = "Teradata 2.x";
  public static final String DBM_DBASE_III           = "dBASE III";
  public static final String DBM_DBASE_IV            = "dBASE IV";
  public static final String DBM_DBASE_5             = "dBASE 5.0 for Windows";
  public static final String DBM_VISUAL_DBASE_5      = "Visual dBASE 5.0";
  public static final String DBM_PARADOX_4           = "Paradox 4.x";
  public static final String DBM_PARADOX_5           = "Paradox 5.x";
  public static final String DBM_PARADOX_7           = "Paradox 7.x";
  public static final String DBM_ANSI_SQL_92         = "ANSI SQL 92";
  public static final String DBM_ANSI_2              = "ANSI Level 2";
  public static final String DBM_ADABAS              = "ADABAS D";
  public static final String DBM_ALLBASE             = "ALLBASE/SQL F";
  public static final String DBM_ALLBASE_G1          = "ALLBASE/SQL G.1";
  public static final String DBM_EMPRESS             = "Empress";
  public static final String DBM_MAGICII_5           = "MAGIC II V5.0";
  public static final String DBM_NS_SQL              = "NonStop SQL";
  public static final String DBM_NS_DBR              = "NS-DBR";
  public static final String DBM_OMNIS_7             = "OMNIS 7 Version 3";
  public static final String DBM_QE_3                = "Q+E 3.0";
  public static final String DBM_RBASE_3_1           = "R:BASE Version 3.1";
  public static final String DBM_RBASE_4_5           = "R:BASE Version 4.5";
  public static final String DBM_RBASE_5_5           = "R:BASE Version 5.5";
  public static final String DBM_SUPERBASE           = "SuperBase IV";
  public static final String DBM_SUPRA               = "Supra";
  public static final String DBM_UNIFY_2000          = "Unify 2000 V2.1";
  public static final String DBM_UNIFACE_5_0         = "Uniface 5.0";
  public static final String DBM_UNIFACE_6_1         = "Uniface 6.1";
  public static final String DBM_UNIFACE_7_1         = "Uniface 7.1";
  public static final String DBM_XDB_3               = "XDB 3.0";
  public static final String DBM_LOGICAL             = "<Logical>";
  public static final String DBM_DELIMITED_TEXT      = "Delimited Text";
  public static final String DBM_FIXED_TEXT          = "Fixed Text";
  public static final String DBM_MY_SQL_3_22         = "MySQL 3.22";
  public static final String DBM_MY_SQL_3_23         = "MySQL 3.23";
  public static final String DBM_MY_SQL_4_0          = "MySQL 4.0";
  public static final String DBM_POSTGRE_SQL_7       = "PostgreSQL 7";


  /**
   * Family names without a version. Several are the leading part of a versioned name above, such
   * as ORACLE in ORACLE 7.0, but not all: dBASE for Windows does not prefix dBASE III.
   */
  public static final String DBM_AS_400      = "AS/400";
  public static final String DBM_DB2_6000    = "DB2/6000";
  public static final String DBM_DB2_MVS     = "DB2/MVS";
  public static final String DBM_DB2_390     = "DB2/390";
  public static final String DBM_DB2         = "DB2";
  public static final String DBM_DB2_CS      = "DB2/CS";
  public static final String DBM_DB2_UDB     = "DB2/UDB";
  public static final String DBM_HIRDB       = "HiRDB";
  public static final String DBM_INFORMIX    = "INFORMIX";
  public static final String DBM_INGRES      = "Ingres";
  public static final String DBM_INTERBASE   = "InterBase";
  public static final String DBM_ODBC        = "ODBC";
  public static final String DBM_ORACLE      = "ORACLE";
  public static final String DBM_PROGRESS    = "PROGRESS";
  public static final String DBM_RDB         = "Rdb";
  public static final String DBM_REDBRICK    = "Red Brick";
  public static final String DBM_SQLSERVER   = "SQL Server";
  public static final String DBM_SQLBASE     = "SQLBase";
  public static final String DBM_SYBASE_SQL  = "SYBASE SQL";
  public static final String DBM_SYBASE_SQL_ANYWHERE = "SYBASE SQL Anywhere";
  public static final String DBM_SYBASE_AS_ANYWHERE = "SYBASE AS Anywhere";
  public static final String DBM_SYBASE_AS   = "SYBASE AS Enterprise";
  public static final String DBM_SYBASE_IQ   = "SYBASE AS IQ";
  public static final String DBM_TERADATA    = "Teradata";
  public static final String DBM_WATCOM      = "WATCOM";
  public static final String DBM_ACCESS      = "Access";
  public static final String DBM_DBASE       = "dBASE for Windows";
  public static final String DBM_FOXPRO      = "FoxPro";
  public static final String DBM_PARADOX     = "Paradox";
  public static final String DBM_ANSI_SQL    = "ANSI SQL";
  public static final String DBM_MAGICII     = "MAGIC II";
  public static final String DBM_OMNIS       = "OMNIS";
  public static final String DBM_QE          = "Q+E";
  public static final String DBM_RBASE       = "R:BASE";
  public static final String DBM_UNIFY       = "Unify";
  public static final String DBM_UNIFACE     = "Uniface";
  public static final String DBM_UNIVERSE    = "UniVerse";
  public static final String DBM_VB          = "Visual Basic";
  public static final String DBM_VISUAL_DBASE = "Visual dBASE";
  public static final String DBM_XDB         = "XDB";
  public static final String DBM_POWERBUILDER = "PowerBuilder";
  public static final String DBM_SYNON       = "Synon";
  public static final String DBM_MY_SQL      = "MySQL";
  public static final String DBM_POSTGRE_SQL = "PostgreSQL";

  /**
   * Default constructor.
   */
  public MIRModel()
  {
    super();
    init();
  }

  /**
   * Duplication constructor. Build a new Model, with exactly the same attributes and links as <I>anInstance</I>.
   *
   * @param anInstance the object to duplicate (not inserted within a repository).
   * @see #setFrom
   * @see #clone
   */
  public MIRModel(MIRModel anInstance)
  {
    super();
    init();
    // init runs before setFrom, so the copied values are not overwritten by initialization
    // afterwards.
    setFrom(anInstance);
  }

  /**
   * Clones only the object and its attributes.
   *
   * @return a new Model object.
   */
  public Object clone()
  {
    // Going through the duplication constructor means the clone gets its CreationTime and whatever
    // setFrom copies.
    return new MIRModel(this);
  }

  /**
   * Get the element type of this object.
   *
   * @return this object element type.
   */
  public short getElementType()
  {
    // This must match the element type 2 passed to the metaClass constructor below.
    return 2;
  }

  /**
   * Copies all attribute values and links from <I>anInstance</I> into this Model.
   *
   * @param anInstance the Model from which to copy attribute values and links.
   * @see #clone
   * @see #equals
   */
  public void setFrom(MIRObject anInstance)
  {
    super.setFrom(anInstance);
    // anInstance must be a MIRModel. Otherwise the cast throws ClassCastException after
    // super.setFrom has already copied the inherited state.
    aCreationTime = ((MIRModel) anInstance).aCreationTime;
  }

  /**
   * Checks if the Model parameter is strictly equal to this one.
   *
   * @param anInstance the Model to be compared to this Model.
   * @return true if anInstance attributes and links are strictly identical with those of this Model.
   * @see MIRObject#setFrom
   */
  public final boolean finalEquals(MIRModel anInstance)
  {
    if (anInstance == null)
      return false;
    
    // Creation times are compared before delegating, so a difference returns false without running
    // the inherited comparison.
    if (aCreationTime != anInstance.aCreationTime)
      return false;
    
    return super.finalEquals(anInstance);
  }

  /**
   * Checks if the Model parameter is strictly equal to this one.
   * This method overrides the default implementation of the equals method
   * to ensure that this objects are equal when their attributes and
   * links are equal in number and with the same values.
   *
   * @param obj the Model to be compared with this Model.
   * @return true if obj attributes and links are strictly identical with those of this Model.
   * @see #finalEquals
   * @see #setFrom
   */
  public boolean equals(Object obj)
  {
    try {
      // A null obj passes the cast, and finalEquals returns false for it. Any object that is not a
      // Model fails the cast and yields false.
      MIRModel anInstance = (MIRModel) obj;
      return finalEquals(anInstance);
    } catch (ClassCastException e) {
      return false;
    }
  }

// Attributes

  protected transient long aCreationTime = -1000L;

  /**
   * aCreationTime is transient, so default serialization skips it. writeObject and readObject
   * carry it under this ID. Index 10 is the last attribute slot, one less than nbAttributes (11).
   */
  public final static short ATTR_CREATION_TIME_ID = 102;
  public final static byte ATTR_CREATION_TIME_INDEX = 10;


  /**
   * Set the value of the attribute CreationTime.
   *
   * @param creationTime the new value of the CreationTime Model attribute.
   * @see #getCreationTime
   */
  public final void setCreationTime(long creationTime)
  {
    aCreationTime = creationTime;
  }

  /**
   * Set the value of the attribute CreationTime using a Unix time format (numeric seconds since 1970).
   *
   * @param creationTime the new value of the CreationTime Model attribute.
   * @see #getCreationTimeT
   */
  public final void setCreationTimeT(int creationTime)
  {
    // The value is widened to long before multiplying. An int product would overflow for inputs
    // above 2,147,483 seconds. For example, 1,000,000,000 s becomes 1,000,000,000,000 ms.
    aCreationTime = ((long) creationTime) * 1000L;
  }

  /**
   * Get the value of the attribute CreationTime.
   *
   * @return the CreationTime value, in milliseconds since January 1st, 1970.
   * @see #setCreationTime
   */
  public final long getCreationTime()
  {
    // This returns -1000 when the value was never set or no CreationTime entry was read.
    // setCreationTimeT(-1) produces the same value, so the two cases cannot be told apart.
    return aCreationTime;
  }

  /**
   * Get the value of the attribute CreationTime using a Unix time format (numeric seconds since 1970).
   *
   * @return the CreationTime value, in seconds since January 1st, 1970.
   * @see #setCreationTimeT
   */
  public final int getCreationTimeT()
  {
    // Integer division truncates toward zero and drops the milliseconds: 1,999 ms gives 1, -1,500
    // gives -1, and the -1000 default gives -1. Quotients outside the int range wrap when cast.
    return (int) (aCreationTime / 1000L);
  }

// Link from model to...


  // ModelFormat.Model
  static final byte LINK_MODEL_FORMAT_FACTORY_TYPE = (byte) -1;
  /**
   * This class's link indexes run from 13 to 18. The highest, 18, is one less than nbLinks (19),
   * and each index is a slot in links.
   */
  public static final short LINK_MODEL_FORMAT_ID = 173;
  public static final byte LINK_MODEL_FORMAT_INDEX = 13;

  /**
   * Associate a ModelFormat to this Model (doesn't check declared multiplicity).
   *
   * @param aModelFormat the ModelFormat to associate to this Model.
   * @return true if this ModelFormat has been associated to this Model.
   * @see #getModelFormat
   * @see #removeModelFormat
   * @see MITI.sdk.MIRModelFormat#addModel
   */
  public final boolean addModelFormat(MIRModelFormat aModelFormat)
  {
    // Index 7 is the model link slot of the ModelFormat.
    if (links[LINK_MODEL_FORMAT_INDEX] == null && aModelFormat.links[7] == null) {
      // Both slots are set together so the link can be followed from either side. The call changes
      // nothing and returns false if either side is already linked, so it never replaces an
      // existing ModelFormat. A null argument throws NullPointerException in the check above.
      links[LINK_MODEL_FORMAT_INDEX] = aModelFormat;
      aModelFormat.links[7] = this;
      return true;
    }
    return false;
  }

  /**
   * Get the ModelFormat associated to this Model by ModelFormat.Model link.
   *
   * @return the aModelFormat attached to this Model or null.
   * @see #addModelFormat
   * @see #removeModelFormat
   */
  public final MIRModelFormat getModelFormat()
  {
    return (MIRModelFormat) links[LINK_MODEL_FORMAT_INDEX];
  }

  /**
   * Remove this Model from its attached ModelFormat by ModelFormat.Model link.
   *
   * @return true if a ModelFormat was attached to this Model.
   * @see #addModelFormat
   * @see #getModelFormat
   */
  public final boolean removeModelFormat()
  {
    // The ModelFormat's slot 7 is cleared first, through the reference held here. Nulling this
    // slot first would lose that reference and leave the ModelFormat still pointing back to this
    // Model.
    if (links[LINK_MODEL_FORMAT_INDEX] != null) {
      ((MIRObject) links[LINK_MODEL_FORMAT_INDEX]).links[7] = null;
      links[LINK_MODEL_FORMAT_INDEX] = null;
      return true;
    }
    return false;
  }

// Link from model to...

  // MetadataOrigin.EntitiesGroup [EntitiesGroup.MetadataOrigin.]
  static final byte LINK_METADATA_ORIGIN_FACTORY_TYPE = (byte) -1;
  public static final short LINK_METADATA_ORIGIN_ID = 177;
  public static final byte LINK_METADATA_ORIGIN_INDEX = 14;

  /**
   * Link this Model to its EntitiesGroup supplier (doesn't check declared multiplicity).
   *
   * @param metadataOrigin the MetadataOrigin to link to.
   * @return true if the operation succeed (meaning that this Model is not already linked and
   * the <I>metadataOrigin</I> is not already implemented by another Model).
   * @see #getMetadataOrigin
   * @see #removeMetadataOrigin
   * @see MITI.sdk.MIRMetadataOrigin#addModel
   */
  public final boolean addMetadataOrigin(MIRMetadataOrigin metadataOrigin)
  {
    // Index 4 is the model link slot of the MetadataOrigin.
    if (links[LINK_METADATA_ORIGIN_INDEX] == null && metadataOrigin.links[4] == null) {
      // Both slots are set together and only when both are empty, so an existing MetadataOrigin
      // link is never replaced. A null argument throws NullPointerException in the check above.
      links[LINK_METADATA_ORIGIN_INDEX] = metadataOrigin;
      metadataOrigin.links[4] = this;
      return true;
    }
    return false;
  }

  /**
   * Get the unique metadataOrigin supplier of EntitiesGroup associated to this Model.
   *
   * @return the attached metadataOrigin to this Model or null.
   * @see #addMetadataOrigin
   * @see #removeMetadataOrigin
   */
  public final MIRMetadataOrigin getMetadataOrigin()
  {
    return (MIRMetadataOrigin) links[LINK_METADATA_ORIGIN_INDEX];
  }

  /**
   * Unlink this Model to its metadataOrigin attached supplier.
   *
   * @return true if this Model was linked to its EntitiesGroup supplier metadataOrigin.
   * @see #addMetadataOrigin
   * @see #getMetadataOrigin
   */
  public final boolean removeMetadataOrigin()
  {
    // The MetadataOrigin's slot 4 is cleared first, while this slot still holds the reference
    // needed to reach it.
    if (links[LINK_METADATA_ORIGIN_INDEX] != null) {
      ((MIRObject) links[LINK_METADATA_ORIGIN_INDEX]).links[4] = null;
      links[LINK_METADATA_ORIGIN_INDEX] = null;
      return true;
    }
    return false;
  }

// Link from model to...

  // Type.Model
  static final byte LINK_TYPE_FACTORY_TYPE = (byte) 0;
  public static final short LINK_TYPE_ID = 171;
  public static final byte LINK_TYPE_INDEX = 15;

  /**
   * Add this Type to this Model, if its name is unique into Class Type in this model (doesn't check declared multiplicity).
   *
   * @param type the new Type associated to this Model by Type.Model link.
   * @return true if Type.Model link created between {this} and <I>type</I>.
   * @see #getTypeCount
   * @see #containsType
   * @see #getType
   * @see #getTypeIterator
   * @see #removeType
   * @see #removeTypes
   * @see MITI.sdk.MIRType#setModel
   */
  public final boolean addType(MIRType type)
  {
    // The byte 11 must stay the same as in removeType, removeTypes and readObject's LINK_TYPE_ID
    // case.
    return type.addUNLink((byte) 11, LINK_TYPE_INDEX, LINK_TYPE_FACTORY_TYPE, this);
  }

  /**
   * Get the number of Type associated to this Model by Type.Model link.
   *
   * @return the number of Type for this Model.
   * @see #addType
   * @see #containsType
   * @see #getType
   * @see #getTypeIterator
   * @see #removeType
   * @see #removeTypes
   */
  public final int getTypeCount()
  {
    // A null slot means no Type has been added. The count, contains, get and iterator methods
    // treat it as empty instead of dereferencing it.
    return links[LINK_TYPE_INDEX] == null ? 0 : ((MIRCollection) links[LINK_TYPE_INDEX]).size();
  }

  /**
   * Lookup if the Type <I>type</I> is associated to this Model by Type.Model link.
   * Type instance lookup through Model is done using unique Name inherited from NamedMIRObject class
   * and case sensitivity is considered.
   *
   * @param type the Type to search into this Model.
   * @return true if <I>type</I> is associated to this Model.
   * @see #addType
   * @see #getTypeCount
   * @see #getType
   * @see #getTypeIterator
   * @see #removeType
   * @see #removeTypes
   */
  public final boolean containsType(MIRType type)
  {
    return links[LINK_TYPE_INDEX] == null ? false : ((MIRCollection) links[LINK_TYPE_INDEX]).contains(type);
  }

  /**
   * Get the Type aliased <I>aName</I> associated to this Model by Type.Model link.
   * Type instance lookup through Model is done using unique Name inherited from NamedMIRObject class
   * and case sensitivity is considered.
   *
   * @param aName the name identifying the Type to get.
   * @return the expected Type or null if not found in this Model.
   * @see #addType
   * @see #getTypeCount
   * @see #containsType
   * @see #getTypeIterator
   * @see #removeType
   * @see #removeTypes
   * @see #removePropertyElementTypeScopes
   */
  public final MIRType getType(String aName)
  {
    return links[LINK_TYPE_INDEX] == null ? null : (MIRType) ((MIRCollection) links[LINK_TYPE_INDEX]).get(aName);
  }

  /**
   * Get all Type associated to this Model by Type.Model link.
   *
   * @return an iterator on all Type for this Model.
   * @see #addType
   * @see #getTypeCount
   * @see #containsType
   * @see #getType
   * @see #removeType
   * @see #removeTypes
   */
  public final MIRIterator getTypeIterator()
  {
    // Callers get an empty iterator rather than null, so they can loop without a null check.
    return links[LINK_TYPE_INDEX] == null ? new MIRNullIterator(null) : ((MIRCollection) links[LINK_TYPE_INDEX]).readOnlyIterator();
  }

  /**
   * Remove the Type <I>type</I> associated to this Model by Type.Model link.
   *
   * @param type the Type to remove from this Model.
   * @return true if <I>type</I> was associated to this Model.
   * @see #addType
   * @see #getTypeCount
   * @see #containsType
   * @see #getType
   * @see #getTypeIterator
   * @see #removeTypes
   * @see #removePropertyElementTypeScopes
   */
  public final boolean removeType(MIRType type)
  {
    return removeNULink(LINK_TYPE_INDEX, (byte) 11, type);
  }

  /**
   * Remove all Type associated to this Model by Type.Model link.
   *
   * @see #addType
   * @see #getTypeCount
   * @see #containsType
   * @see #getType
   * @see #getTypeIterator
   * @see #removeType
   * @see #removePropertyElementTypeScopes
   */
  public final void removeTypes()
  {
    if (links[LINK_TYPE_INDEX] != null) {
      removeAllNULink(LINK_TYPE_INDEX, (byte) 11);
    }
  }

// Link from model to...

  // PropertyElementTypeScope.Model
  static final byte LINK_PROPERTY_ELEMENT_TYPE_SCOPE_FACTORY_TYPE = (byte) 1;
  public static final short LINK_PROPERTY_ELEMENT_TYPE_SCOPE_ID = 175;
  public static final byte LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX = 16;

  /**
   * Add this PropertyElementTypeScope to this Model, if its name is unique into Class PropertyElementTypeScope in this model (doesn't check declared multiplicity).
   *
   * @param propertyElementTypeScope the new PropertyElementTypeScope associated to this Model by PropertyElementTypeScope.Model link.
   * @return true if PropertyElementTypeScope.Model link created between {this} and <I>propertyElementTypeScope</I>.
   * @see #getPropertyElementTypeScopeCount
   * @see #containsPropertyElementTypeScope
   * @see #getPropertyElementTypeScope
   * @see #getPropertyElementTypeScopeIterator
   * @see #removePropertyElementTypeScope
   * @see #removePropertyElementTypeScopes
   * @see MITI.sdk.MIRPropertyElementTypeScope#setModel
   */
  public final boolean addPropertyElementTypeScope(MIRPropertyElementTypeScope propertyElementTypeScope)
  {
    // This link uses 0 where Type, PhysicalTarget and BusinessRule use 11. It must match
    // removePropertyElementTypeScope(s) and readObject.
    return propertyElementTypeScope.addUNLink((byte) 0, LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX, LINK_PROPERTY_ELEMENT_TYPE_SCOPE_FACTORY_TYPE, this);
  }

  /**
   * Get the number of PropertyElementTypeScope associated to this Model by PropertyElementTypeScope.Model link.
   *
   * @return the number of PropertyElementTypeScope for this Model.
   * @see #addPropertyElementTypeScope
   * @see #containsPropertyElementTypeScope
   * @see #getPropertyElementTypeScope
   * @see #getPropertyElementTypeScopeIterator
   * @see #removePropertyElementTypeScope
   * @see #removePropertyElementTypeScopes
   */
  public final int getPropertyElementTypeScopeCount()
  {
    // A null slot counts as zero elements, as for the other many-valued links.
    return links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX] == null ? 0 : ((MIRCollection) links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX]).size();
  }

  /**
   * Lookup if the PropertyElementTypeScope <I>propertyElementTypeScope</I> is associated to this Model by PropertyElementTypeScope.Model link.
   * PropertyElementTypeScope instance lookup through Model is done using unique Name inherited from NamedMIRObject class
   * and case sensitivity is considered.
   *
   * @param propertyElementTypeScope the PropertyElementTypeScope to search into this Model.
   * @return true if <I>propertyElementTypeScope</I> is associated to this Model.
   * @see #addPropertyElementTypeScope
   * @see #getPropertyElementTypeScopeCount
   * @see #getPropertyElementTypeScope
   * @see #getPropertyElementTypeScopeIterator
   * @see #removePropertyElementTypeScope
   * @see #removePropertyElementTypeScopes
   */
  public final boolean containsPropertyElementTypeScope(MIRPropertyElementTypeScope propertyElementTypeScope)
  {
    return links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX] == null ? false : ((MIRCollection) links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX]).contains(propertyElementTypeScope);
  }

  /**
   * Get the PropertyElementTypeScope aliased <I>aName</I> associated to this Model by PropertyElementTypeScope.Model link.
   * PropertyElementTypeScope instance lookup through Model is done using unique Name inherited from NamedMIRObject class
   * and case sensitivity is considered.
   *
   * @param aName the name identifying the PropertyElementTypeScope to get.
   * @return the expected PropertyElementTypeScope or null if not found in this Model.
   * @see #addPropertyElementTypeScope
   * @see #getPropertyElementTypeScopeCount
   * @see #containsPropertyElementTypeScope
   * @see #getPropertyElementTypeScopeIterator
   * @see #removePropertyElementTypeScope
   * @see #removePropertyElementTypeScopes
   * @see #removeTypes
   */
  public final MIRPropertyElementTypeScope getPropertyElementTypeScope(String aName)
  {
    return links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX] == null ? null : (MIRPropertyElementTypeScope) ((MIRCollection) links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX]).get(aName);
  }

  /**
   * Get all PropertyElementTypeScope associated to this Model by PropertyElementTypeScope.Model link.
   *
   * @return an iterator on all PropertyElementTypeScope for this Model.
   * @see #addPropertyElementTypeScope
   * @see #getPropertyElementTypeScopeCount
   * @see #containsPropertyElementTypeScope
   * @see #getPropertyElementTypeScope
   * @see #removePropertyElementTypeScope
   * @see #removePropertyElementTypeScopes
   */
  public final MIRIterator getPropertyElementTypeScopeIterator()
  {
    // An empty iterator is returned when the slot is null, never null.
    return links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX] == null ? new MIRNullIterator(null) : ((MIRCollection) links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX]).readOnlyIterator();
  }

  /**
   * Remove the PropertyElementTypeScope <I>propertyElementTypeScope</I> associated to this Model by PropertyElementTypeScope.Model link.
   *
   * @param propertyElementTypeScope the PropertyElementTypeScope to remove from this Model.
   * @return true if <I>propertyElementTypeScope</I> was associated to this Model.
   * @see #addPropertyElementTypeScope
   * @see #getPropertyElementTypeScopeCount
   * @see #containsPropertyElementTypeScope
   * @see #getPropertyElementTypeScope
   * @see #getPropertyElementTypeScopeIterator
   * @see #removePropertyElementTypeScopes
   * @see #removeTypes
   */
  public final boolean removePropertyElementTypeScope(MIRPropertyElementTypeScope propertyElementTypeScope)
  {
    return removeNULink(LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX, (byte) 0, propertyElementTypeScope);
  }

  /**
   * Remove all PropertyElementTypeScope associated to this Model by PropertyElementTypeScope.Model link.
   *
   * @see #addPropertyElementTypeScope
   * @see #getPropertyElementTypeScopeCount
   * @see #containsPropertyElementTypeScope
   * @see #getPropertyElementTypeScope
   * @see #getPropertyElementTypeScopeIterator
   * @see #removePropertyElementTypeScope
   */
  public final void removePropertyElementTypeScopes()
  {
    if (links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX] != null) {
      removeAllNULink(LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX, (byte) 0);
    }
  }

// Link from model to...

  // PhysicalTarget.Model
  static final byte LINK_PHYSICAL_TARGET_FACTORY_TYPE = (byte) 1;
  public static final short LINK_PHYSICAL_TARGET_ID = 174;
  public static final byte LINK_PHYSICAL_TARGET_INDEX = 17;

  /**
   * Add this PhysicalTarget to this Model, if its name is unique into Class PhysicalTarget in this model (doesn't check declared multiplicity).
   *
   * @param physicalTarget the new PhysicalTarget associated to this Model by PhysicalTarget.Model link.
   * @return true if PhysicalTarget.Model link created between {this} and <I>physicalTarget</I>.
   * @see #getPhysicalTargetCount
   * @see #containsPhysicalTarget
   * @see #getPhysicalTarget
   * @see #getPhysicalTargetIterator
   * @see #removePhysicalTarget
   * @see #removePhysicalTargets
   * @see MITI.sdk.MIRPhysicalTarget#setModel
   */
  public final boolean addPhysicalTarget(MIRPhysicalTarget physicalTarget)
  {
    return physicalTarget.addUNLink((byte) 11, LINK_PHYSICAL_TARGET_INDEX, LINK_PHYSICAL_TARGET_FACTORY_TYPE, this);
  }

  /**
   * Get the number of PhysicalTarget associated to this Model by PhysicalTarget.Model link.
   *
   * @return the number of PhysicalTarget for this Model.
   * @see #addPhysicalTarget
   * @see #containsPhysicalTarget
   * @see #getPhysicalTarget
   * @see #getPhysicalTargetIterator
   * @see #removePhysicalTarget
   * @see #removePhysicalTargets
   */
  public final int getPhysicalTargetCount()
  {
    return links[LINK_PHYSICAL_TARGET_INDEX] == null ? 0 : ((MIRCollection) links[LINK_PHYSICAL_TARGET_INDEX]).size();
  }

  /**
   * Lookup if the PhysicalTarget <I>physicalTarget</I> is associated to this Model by PhysicalTarget.Model link.
   * PhysicalTarget instance lookup through Model is done using unique Name inherited from NamedMIRObject class
   * and case sensitivity is considered.
   *
   * @param physicalTarget the PhysicalTarget to search into this Model.
   * @return true if <I>physicalTarget</I> is associated to this Model.
   * @see #addPhysicalTarget
   * @see #getPhysicalTargetCount
   * @see #getPhysicalTarget
   * @see #getPhysicalTargetIterator
   * @see #removePhysicalTarget
   * @see #removePhysicalTargets
   */
  public final boolean containsPhysicalTarget(MIRPhysicalTarget physicalTarget)
  {
    return links[LINK_PHYSICAL_TARGET_INDEX] == null ? false : ((MIRCollection) links[LINK_PHYSICAL_TARGET_INDEX]).contains(physicalTarget);
  }

  /**
   * Get the PhysicalTarget aliased <I>aName</I> associated to this Model by PhysicalTarget.Model link.
   * PhysicalTarget instance lookup through Model is done using unique Name inherited from NamedMIRObject class
   * and case sensitivity is considered.
   *
   * @param aName the name identifying the PhysicalTarget to get.
   * @return the expected PhysicalTarget or null if not found in this Model.
   * @see #addPhysicalTarget
   * @see #getPhysicalTargetCount
   * @see #containsPhysicalTarget
   * @see #getPhysicalTargetIterator
   * @see #removePhysicalTarget
   * @see #removePhysicalTargets
   */
  public final MIRPhysicalTarget getPhysicalTarget(String aName)
  {
    return links[LINK_PHYSICAL_TARGET_INDEX] == null ? null : (MIRPhysicalTarget) ((MIRCollection) links[LINK_PHYSICAL_TARGET_INDEX]).get(aName);
  }

  /**
   * Get all PhysicalTarget associated to this Model by PhysicalTarget.Model link.
   *
   * @return an iterator on all PhysicalTarget for this Model.
   * @see #addPhysicalTarget
   * @see #getPhysicalTargetCount
   * @see #containsPhysicalTarget
   * @see #getPhysicalTarget
   * @see #removePhysicalTarget
   * @see #removePhysicalTargets
   */
  public final MIRIterator getPhysicalTargetIterator()
  {
    return links[LINK_PHYSICAL_TARGET_INDEX] == null ? new MIRNullIterator(null) : ((MIRCollection) links[LINK_PHYSICAL_TARGET_INDEX]).readOnlyIterator();
  }

  /**
   * Remove the PhysicalTarget <I>physicalTarget</I> associated to this Model by PhysicalTarget.Model link.
   *
   * @param physicalTarget the PhysicalTarget to remove from this Model.
   * @return true if <I>physicalTarget</I> was associated to this Model.
   * @see #addPhysicalTarget
   * @see #getPhysicalTargetCount
   * @see #containsPhysicalTarget
   * @see #getPhysicalTarget
   * @see #getPhysicalTargetIterator
   * @see #removePhysicalTargets
   */
  public final boolean removePhysicalTarget(MIRPhysicalTarget physicalTarget)
  {
    return removeNULink(LINK_PHYSICAL_TARGET_INDEX, (byte) 11, physicalTarget);
  }

  /**
   * Remove all PhysicalTarget associated to this Model by PhysicalTarget.Model link.
   *
   * @see #addPhysicalTarget
   * @see #getPhysicalTargetCount
   * @see #containsPhysicalTarget
   * @see #getPhysicalTarget
   * @see #getPhysicalTargetIterator
   * @see #removePhysicalTarget
   */
  public final void removePhysicalTargets()
  {
    if (links[LINK_PHYSICAL_TARGET_INDEX] != null) {
      removeAllNULink(LINK_PHYSICAL_TARGET_INDEX, (byte) 11);
    }
  }

// Link from model to...

  // BusinessRule.Model
  static final byte LINK_BUSINESS_RULE_FACTORY_TYPE = (byte) 0;
  public static final short LINK_BUSINESS_RULE_ID = 178;
  public static final byte LINK_BUSINESS_RULE_INDEX = 18;

  /**
   * Add this BusinessRule to this Model, if its name is unique into Class BusinessRule in this model (doesn't check declared multiplicity).
   *
   * @param businessRule the new BusinessRule associated to this Model by BusinessRule.Model link.
   * @return true if BusinessRule.Model link created between {this} and <I>businessRule</I>.
   * @see #getBusinessRuleCount
   * @see #containsBusinessRule
   * @see #getBusinessRule
   * @see #getBusinessRuleIterator
   * @see #removeBusinessRule
   * @see #removeBusinessRules
   * @see MITI.sdk.MIRBusinessRule#setModel
   */
  public final boolean addBusinessRule(MIRBusinessRule businessRule)
  {
    return businessRule.addUNLink((byte) 11, LINK_BUSINESS_RULE_INDEX, LINK_BUSINESS_RULE_FACTORY_TYPE, this);
  }

  /**
   * Get the number of BusinessRule associated to this Model by BusinessRule.Model link.
   *
   * @return the number of BusinessRule for this Model.
   * @see #addBusinessRule
   * @see #containsBusinessRule
   * @see #getBusinessRule
   * @see #getBusinessRuleIterator
   * @see #removeBusinessRule
   * @see #removeBusinessRules
   */
  public final int getBusinessRuleCount()
  {
    return links[LINK_BUSINESS_RULE_INDEX] == null ? 0 : ((MIRCollection) links[LINK_BUSINESS_RULE_INDEX]).size();
  }

  /**
   * Lookup if the BusinessRule <I>businessRule</I> is associated to this Model by BusinessRule.Model link.
   * BusinessRule instance lookup through Model is done using unique Name inherited from NamedMIRObject class
   * and case sensitivity is considered.
   *
   * @param businessRule the BusinessRule to search into this Model.
   * @return true if <I>businessRule</I> is associated to this Model.
   * @see #addBusinessRule
   * @see #getBusinessRuleCount
   * @see #getBusinessRule
   * @see #getBusinessRuleIterator
   * @see #removeBusinessRule
   * @see #removeBusinessRules
   */
  public final boolean containsBusinessRule(MIRBusinessRule businessRule)
  {
    return links[LINK_BUSINESS_RULE_INDEX] == null ? false : ((MIRCollection) links[LINK_BUSINESS_RULE_INDEX]).contains(businessRule);
  }

  /**
   * Get the BusinessRule aliased <I>aName</I> associated to this Model by BusinessRule.Model link.
   * BusinessRule instance lookup through Model is done using unique Name inherited from NamedMIRObject class
   * and case sensitivity is considered.
   *
   * @param aName the name identifying the BusinessRule to get.
   * @return the expected BusinessRule or null if not found in this Model.
   * @see #addBusinessRule
   * @see #getBusinessRuleCount
   * @see #containsBusinessRule
   * @see #getBusinessRuleIterator
   * @see #removeBusinessRule
   * @see #removeBusinessRules
   */
  public final MIRBusinessRule getBusinessRule(String aName)
  {
    return links[LINK_BUSINESS_RULE_INDEX] == null ? null : (MIRBusinessRule) ((MIRCollection) links[LINK_BUSINESS_RULE_INDEX]).get(aName);
  }

  /**
   * Get all BusinessRule associated to this Model by BusinessRule.Model link.
   *
   * @return an iterator on all BusinessRule for this Model.
   * @see #addBusinessRule
   * @see #getBusinessRuleCount
   * @see #containsBusinessRule
   * @see #getBusinessRule
   * @see #removeBusinessRule
   * @see #removeBusinessRules
   */
  public final MIRIterator getBusinessRuleIterator()
  {
    return links[LINK_BUSINESS_RULE_INDEX] == null ? new MIRNullIterator(null) : ((MIRCollection) links[LINK_BUSINESS_RULE_INDEX]).readOnlyIterator();
  }

  /**
   * Remove the BusinessRule <I>businessRule</I> associated to this Model by BusinessRule.Model link.
   *
   * @param businessRule the BusinessRule to remove from this Model.
   * @return true if <I>businessRule</I> was associated to this Model.
   * @see #addBusinessRule
   * @see #getBusinessRuleCount
   * @see #containsBusinessRule
   * @see #getBusinessRule
   * @see #getBusinessRuleIterator
   * @see #removeBusinessRules
   */
  public final boolean removeBusinessRule(MIRBusinessRule businessRule)
  {
    return removeNULink(LINK_BUSINESS_RULE_INDEX, (byte) 11, businessRule);
  }

  /**
   * Remove all BusinessRule associated to this Model by BusinessRule.Model link.
   *
   * @see #addBusinessRule
   * @see #getBusinessRuleCount
   * @see #containsBusinessRule
   * @see #getBusinessRule
   * @see #getBusinessRuleIterator
   * @see #removeBusinessRule
   */
  public final void removeBusinessRules()
  {
    if (links[LINK_BUSINESS_RULE_INDEX] != null) {
      removeAllNULink(LINK_BUSINESS_RULE_INDEX, (byte) 11);
    }
  }


  // Internal managment. Never used in applications.
  boolean validate(int flags, short validationUserDataSlot, Log log)
  {
    // The class-level check comes first. Its result is then ANDed with each visited object's
    // result, so a single failure makes the whole call return false.
    boolean ret = validateClass(flags, log);

    if (validationUserDataSlot != (short) -1) {
      // This object is marked before its links are walked. A linked object that points back here
      // then sees the mark and does not validate this Model again, which stops cycles.
      setUserData(validationUserDataSlot, VALIDATED);
    }
    
    MIRMetaClass metaClass = getMetaClass();
    // This local nbLinks comes from the metaclass and shadows the static nbLinks constant.
    byte nbLinks = metaClass.getLinkCount();
    for (int idx = 0; idx < nbLinks; idx++) {
      MIRMetaLink metaLink = metaClass.getLink((byte) idx);
      // Flag 8 follows every link whose meta type is not 2. Flag 4 follows only links of meta type
      // 3. Either flag alone is enough to walk a link.
      if (((flags & 8) != 0 && metaLink.getType() != 2)||
	 ((flags & 4) != 0 && metaLink.getType() == 3)) {
	// This local iterator shadows the links array field for the rest of the loop body.
	MIRIterator links = getLinkIterator(metaLink);
	while (links.hasNext()) {
	  MIRObject object = (MIRObject) links.next();
	  // An object that already holds a value in the slot was validated earlier in this run and is
	  // skipped. The &= still lets every reachable object be visited after a failure.
	  if (object.getUserData(validationUserDataSlot) == null)
	    ret &= object.validate(flags, validationUserDataSlot, log);
	}
      }
    }
    return ret;
  }

  public boolean validate(int flags, Log log)
  {
    // -1 means no slot was allocated. Flags 8 and 4 are both clear in that case, so the internal
    // validate never walks links or reads the slot.
    short index = -1;

    if (((flags & 8) != 0) ||
	((flags & 4) != 0)) {
      // A user-data slot is taken only when a flag asks for links to be followed. It records which
      // objects were already validated in this run.
      index = allocateUserDataSlot();
    }

    // The finally releases the slot even when validation throws, so each call gives back the slot
    // it took.
    try {
      return validate(flags, index, log);
    } finally {
      if (index != (short) -1) {
	releaseUserDataSlot(index, this, true);
      }
    }
  }


// Meta description of this class.

  protected static MIRMetaClass metaClass = new MIRMetaClass(MIRPackage.metaClass, (short) 2, false, 1, 6);
  
  static {
    // Attribute CreationTime
    new MIRMetaAttribute(metaClass, ATTR_CREATION_TIME_INDEX, ATTR_CREATION_TIME_ID, "CreationTime", true, "java.lang.Long", "MITI.sdk.MIRDate");
  
    // Link from model to...
  
    // To ModelFormat.Model
    new MIRMetaLink(metaClass, LINK_MODEL_FORMAT_INDEX, LINK_MODEL_FORMAT_ID, "", true, (byte) 2, LINK_MODEL_FORMAT_FACTORY_TYPE, (short) 36, (short) 184);
    // To EntitiesGroup.MetadataOrigin [EntitiesGroup.MetadataOrigin.]
    new MIRMetaLink(metaClass, LINK_METADATA_ORIGIN_INDEX, LINK_METADATA_ORIGIN_ID, "", true, (byte) 3, LINK_METADATA_ORIGIN_FACTORY_TYPE, (short) 98, (short) 169);
  
    // Link from model to...
  
    // To Type.Model
    new MIRMetaLink(metaClass, LINK_TYPE_INDEX, LINK_TYPE_ID, "", false, (byte) 3, LINK_TYPE_FACTORY_TYPE, (short) 3, (short) 251);
  
    // Link from model to...
  
    // To PropertyElementTypeScope.Model
    new MIRMetaLink(metaClass, LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX, LINK_PROPERTY_ELEMENT_TYPE_SCOPE_ID, "", false, (byte) 3, LINK_PROPERTY_ELEMENT_TYPE_SCOPE_FACTORY_TYPE, (short) 69, (short) 217);
  
    // Link from model to...
  
    // To PhysicalTarget.Model
    new MIRMetaLink(metaClass, LINK_PHYSICAL_TARGET_INDEX, LINK_PHYSICAL_TARGET_ID, "", false, (byte) 3, LINK_PHYSICAL_TARGET_FACTORY_TYPE, (short) 53, (short) 209);
  
    // Link from model to...
  
    // To BusinessRule.Model
    new MIRMetaLink(metaClass, LINK_BUSINESS_RULE_INDEX, LINK_BUSINESS_RULE_ID, "", false, (byte) 3, LINK_BUSINESS_RULE_FACTORY_TYPE, (short) 100, (short) 33);
  
    // This runs only after every attribute and link of this class has been registered on
    // metaClass.
    metaClass.init();
  }

  /**
   * Return the Model metaclass entity.
   *
   * @return the meta entity Model.
   */
  public static MIRMetaClass staticGetMetaClass()
  {
    return metaClass;
  }

  /**
   * Get the MMM entity of this object.
   *
   * @return the meta entity of this object.
   */
  public MIRMetaClass getMetaClass()
  {
    return metaClass;
  }

// Capsule management.

  // Attribute values resolution managment. Never used in applications.
  public void resolvePlaceholder(MIRObject placeholder)
  {
    super.resolvePlaceholder(placeholder);
  }

  /**
   * Changing this value makes streams written with the current value fail to deserialize with
   * InvalidClassException.
   */
  private static final long serialVersionUID = 8911830864055010802L;

  /**
   * Entries are tagged with ID constants rather than link indexes. readObject dispatches on the
   * ID, so the order of entries here does not matter to it.
   */
  private void writeObject(ObjectOutputStream out) throws IOException
  {
    // Write attributes.
    writeLong(out, ATTR_CREATION_TIME_ID, aCreationTime);
    
    // Write associations to which this element is the parent of the link.
    
    writeURLink(out, LINK_METADATA_ORIGIN_ID, links[LINK_METADATA_ORIGIN_INDEX]);
    writeNRLink(out, LINK_TYPE_ID, (MIRCollection) links[LINK_TYPE_INDEX]);
    writeNRLink(out, LINK_PROPERTY_ELEMENT_TYPE_SCOPE_ID, (MIRCollection) links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX]);
    writeNRLink(out, LINK_PHYSICAL_TARGET_ID, (MIRCollection) links[LINK_PHYSICAL_TARGET_INDEX]);
    writeNRLink(out, LINK_BUSINESS_RULE_ID, (MIRCollection) links[LINK_BUSINESS_RULE_INDEX]);
    // This is the terminator that readObject's loop waits for. Without it the reader would take
    // whatever follows as another entry id.
    out.writeShort(-1);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    // The field is transient and field initializers do not run on deserialization, so it is reset
    // to the same -1000 default a new Model gets; otherwise a stream with no CreationTime entry
    // would leave it at 0.
    aCreationTime = -1000L;
    // Each entry is a short id followed by a type byte. An id of -1 ends the list, which matches
    // the terminator that writeObject appends.
    short id = in.readShort();

    while (id != -1) {
      byte valueType = in.readByte();

      // The try sits inside the loop, so a ClassCastException drops only the current entry and
      // reading goes on with the next id.
      try {
	// Types 14 and 15 mark link entries; any other type marks an attribute value.
	if (valueType != 14 && valueType != 15) {
	  switch (id) {
	    case ATTR_CREATION_TIME_ID:
	      // A type of 2 reads no value bytes and gives 0. Any other type is decoded by readInteger
	      // according to valueType.
	      aCreationTime = (valueType != 2) ? readInteger(in, valueType) : 0;
	      break;
	    default:
	      // Unknown id, perhaps future evolution of MMM.
	      readVoid(in, valueType);
	      break;
	  }
	} else {
	  switch (id) {
	    case LINK_TYPE_ID:
	      // The last byte must stay the same as the one passed to addUNLink and removeNULink for
	      // this link: 11 for Type, PhysicalTarget and BusinessRule, and 0 for
	      // PropertyElementTypeScope.
	      readNULink(in, valueType, LINK_TYPE_INDEX, LINK_TYPE_FACTORY_TYPE, (byte) 11);
	      break;
	    case LINK_MODEL_FORMAT_ID:
	      // This 7, and the 4 in the MetadataOrigin case below, must match the far-side slot
	      // indexes written by addModelFormat and addMetadataOrigin.
	      readUULink(in, valueType, LINK_MODEL_FORMAT_INDEX, (byte) 7);
	      break;
	    case LINK_PHYSICAL_TARGET_ID:
	      readNULink(in, valueType, LINK_PHYSICAL_TARGET_INDEX, LINK_PHYSICAL_TARGET_FACTORY_TYPE, (byte) 11);
	      break;
	    case LINK_PROPERTY_ELEMENT_TYPE_SCOPE_ID:
	      readNULink(in, valueType, LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX, LINK_PROPERTY_ELEMENT_TYPE_SCOPE_FACTORY_TYPE, (byte) 0);
	      break;
	    case LINK_METADATA_ORIGIN_ID:
	      readUULink(in, valueType, LINK_METADATA_ORIGIN_INDEX, (byte) 4);
	      break;
	    case LINK_BUSINESS_RULE_ID:
	      readNULink(in, valueType, LINK_BUSINESS_RULE_INDEX, LINK_BUSINESS_RULE_FACTORY_TYPE, (byte) 11);
	      break;
	    default:
	      // Unknown id, perhaps future evolution of MMM.
	      readVoid(in, valueType);
	      break;
	  }
	}
      } catch (ClassCastException e) {
	// Ignore exception due to inexisting classes.
      }
      
      id = in.readShort();
    }
  }
  
}
