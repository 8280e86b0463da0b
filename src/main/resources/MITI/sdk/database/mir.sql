-- Tables of the MIR repository database read by MITI.sdk.database.MIRDBSerialization.
-- Ids of objects and models are the MIRObject ids; definition ids are the element type codes
-- (mir_meta_class), the link ids (mir_meta_association) and the attribute ids (mir_meta_attribute)
-- that MIRSetMetaAssociation and MIRSetMetaAttribute dispatch on.

-- one row for each object of a model
create table mir_meta_class (
  class_id bigint not null primary key,
  model_id bigint not null,
  class_definition_id smallint not null
);

-- one row for each link, from the object that holds the link to the linked object
create table mir_meta_association (
  from_class_id bigint not null,
  from_model_id bigint not null,
  to_class_id bigint not null,
  to_model_id bigint not null,
  association_definition_id smallint not null
);

-- one row for each attribute value of an object, as text: booleans 0/1, numbers in decimal,
-- dates as MIRDate.setCppString reads them (yyyy/MM/dd HH:mm:ss, yyyy/MM/dd or HH:mm:ss)
create table mir_meta_attribute (
  class_id bigint not null,
  model_id bigint not null,
  attribute_definition_id smallint not null,
  attribute_value varchar,
  primary key (class_id, attribute_definition_id)
);
