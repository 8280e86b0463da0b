# mir.profile: the base profile (View.MIR_VIEW), loaded first with View.add("mir.profile", null).
# Every class keeps the view of the metamodel: its element type name as label, its attributes
# and links in the metamodel's order, all visible. Other profiles derive from it and override
# it class by class, e.g.
#
#   Class = "Table" {
#     Attributes  Name = "Table Name"; !Comment;
#     Links       <double|back> Feature { [Columns: Attribute, !ArtificialAttribute] }; !Operation;
#   }
