/*
 * Builds a mapping model that pairs like-named elements of two MIR models or data packages: data
 * packages are paired by physical name and element type, then the classifiers inside each pair,
 * then the features inside each classifier pair. Each pair becomes a transformation, classifier
 * map or feature map of mapping type 5. Every public stitch entry point goes through stitch, which
 * sets the shared reverse flag and runs the recursive stitchPackages; that method calls
 * stitchClassifiers and stitchFeatures through the findBestMatching lookups. A second stitchModels
 * form reads an earlier stitching to choose which package pairs to stitch. IDAssigner numbers the
 * objects in a tree, and main imports model files, stitches them into one master model, wraps
 * everything in a MIRVersion, then saves and reloads it.
 */
package MITI.tools.stitcher;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRInStreamNoID;
import MITI.sdk.MIRMappingFormat;
import MITI.sdk.MIRMappingModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelFormat;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPackage;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRVersion;
import MITI.sdk.mix.MIRMIXExport;
import MITI.sdk.mix.MIRMIXImport;
import MITI.util.AbstractLog;
import MITI.util.Log;
import MITI.util.MIRIterator;
import MITI.util.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * This class loops through all classifiers in two IR objects and docks (stitches) them
 * if it finds "likenamed" classifiers.
 */
public class Stitcher
{
    /**
     * Receives the warnings and status messages from every matching step.
     */
    private Log log;
    /**
     * Filters logging: no-match, multiple-match and no-stitching warnings are logged only at level
     * 2 or lower, and per-pair "Stitched" status messages only at 1 or lower; the one-argument
     * constructor uses 2, so by default only warnings appear.
     */
    private int verboseLevel;
    /**
     * Holds the orientation of the stitch in progress; stitch overwrites it before any helper
     * reads it. When true, each lookup walks the destination side and searches the source side,
     * then swaps the roles back before a map is built.
     */
    private boolean reverse;

    /**
     * Message prefixes; the matching helpers append an element type name and a path built by
     * getPath.
     */
    private static String STITCHER_NO_STITCHING = "No stitching";
    private static String STITCHER_NO_MATCH = "Could not find match for ";
    private static String STITCHER_MULTIPLE_MATCH = "Multiple match found for ";
    private static String STITCHER_STITCHED = "Stitched ";

    public Stitcher(Log log)
    {
        this(log, 2);
    }

    public Stitcher(Log log, int verboseLevel)
    {
        this.log = log;
        this.verboseLevel = verboseLevel;
        this.reverse = false;
    }

    // main entry points
    public MIRMappingModel stitchModels(MIRModel sourceModel, MIRModel destinationModel)
    {
        return stitch(sourceModel, destinationModel, false, null);
    }

    public MIRMappingModel stitchModels(MIRModel sourceModel, MIRModel destinationModel, boolean reverse)
    {
        return stitch(sourceModel, destinationModel, reverse, null);
    }

    public MIRMappingModel stitchModels(MIRModel sourceModel, MIRModel destinationModel, boolean reverse, MIRMappingModel masterStitch)
    {
        return stitch(sourceModel, destinationModel, reverse, masterStitch);
    }

    public MIRMappingModel stitchDataPackages(MIRDataPackage sourcePackage, MIRDataPackage destinationPackage)
    {
        return stitch(sourcePackage, destinationPackage, false, null);
    }

    public MIRMappingModel stitchDataPackages(MIRDataPackage sourcePackage, MIRDataPackage destinationPackage, boolean reverse)
    {
        return stitch(sourcePackage, destinationPackage, reverse, null);
    }

    public MIRMappingModel stitchDataPackages(MIRDataPackage sourcePackage, MIRDataPackage destinationPackage, boolean reverse, MIRMappingModel masterStitch)
    {
        return stitch(sourcePackage, destinationPackage, reverse, masterStitch);
    }

    /**
     * Without a result model, the first package pair that stitches supplies the returned model,
     * and later pairs are merged into it.
     */
    public MIRMappingModel stitchModels(MIRModel sourceModel, MIRModel destinationModel, MIRMappingModel stitching)
    {
        return stitchModels(sourceModel, destinationModel, stitching, false, null);
    }

    public MIRMappingModel stitchModels(MIRModel sourceModel, MIRModel destinationModel, MIRMappingModel stitching, boolean reverse)
    {
        return stitchModels(sourceModel, destinationModel, stitching, reverse, null);
    }

    /**
     * Derives package pairs from an existing stitching rather than from names. Each one-to-one
     * classifier map inside a mapping-type-5 transformation votes for the pair of data packages
     * that own its two classifiers. For each package, the partner with the most votes is located
     * by name in source and dest and then stitched. Returns result, or the first model produced
     * when result is null, or null when nothing stitched.
     */
    public MIRMappingModel stitchModels(MIRModel source, MIRModel dest, MIRMappingModel stitching, boolean reverse, MIRMappingModel result)
    {
        // Keyed by the package on the side that matching starts from (the destination when
        // reversed); each value maps a candidate partner package to its vote count.
        Hashtable sourceFound = new Hashtable();

        MIRMappingModel stitchedModel = result;

        // count the data package pairs whose classifiers are already stitched one to one
        Iterator iter = stitching.getTransformationIterator();
        while (iter.hasNext())
        {
            MIRTransformation mt = (MIRTransformation) iter.next();
            // Only transformations of mapping type 5, the type this class writes, are counted.
            if (mt.getMappingType() != 5)
                continue;

            Iterator cmiter = mt.getClassifierMapIterator();
            while (cmiter.hasNext())
            {
                MIRClassifierMap mc = (MIRClassifierMap) cmiter.next();

                // A map joining several classifiers does not point to a single package pair, so it
                // casts no vote.
                if ((mc.getSourceClassifierCount() != 1) || (mc.getDestinationClassifierCount() != 1))
                    continue;

                // get the data package that is the parent of the classifier
                MIRDataPackage mdp2, mdp1;
                mdp1 = mc.getSourceClassifier(null).getDataPackage();
                mdp2 = mc.getDestinationClassifier(null).getDataPackage();

                // Classifiers outside any data package cannot vote.
                if ((mdp1 == null) || (mdp2 == null))
                    continue;

                Hashtable potentialDPMatch = (Hashtable) sourceFound.get(reverse ? mdp2 : mdp1);
                if (potentialDPMatch == null)
                {
                    potentialDPMatch = new Hashtable();
                    sourceFound.put(reverse ? mdp2 : mdp1, potentialDPMatch);
                }

                // Example: three classifier maps from package A to package B and one from A to C
                // leave A mapped to {B=3, C=1}.
                Integer counter = (Integer) potentialDPMatch.get(reverse ? mdp1 : mdp2);
                if (counter == null)
                    counter = new Integer(0);
                int c = counter.intValue() + 1;

                counter = new Integer(c);
                potentialDPMatch.put(reverse ? mdp1 : mdp2, counter);
            }
        }

        // pick the most often matched data package for each package found and stitch them
        Enumeration keys = sourceFound.keys();
        while (keys.hasMoreElements())
        {
            MIRDataPackage mdpToFind = (MIRDataPackage) keys.nextElement();

            Hashtable potentialDPMatch = (Hashtable) sourceFound.get(mdpToFind);
            Enumeration dpenum = potentialDPMatch.keys();

            MIRDataPackage mdpFound = null;
            int bestFound = 0;
            while (dpenum.hasMoreElements())
            {
                MIRDataPackage mdpT = (MIRDataPackage) dpenum.nextElement();
                Integer val = (Integer) potentialDPMatch.get(mdpT);
                // The strict comparison keeps the first candidate seen among ties, and Hashtable
                // enumeration order decides which one that is; in the example, B wins with 3.
                if (val.intValue() > bestFound)
                {
                    bestFound = val.intValue();
                    mdpFound = mdpT;
                }
            }

            if (mdpFound == null)
                continue;

            // The voted packages may belong to other model instances, so their counterparts inside
            // source and dest are looked up by name before stitching.
            MIRDataPackage newSource = reverse ? mdpFound : mdpToFind;
            MIRDataPackage newDest = reverse ? mdpToFind : mdpFound;

            MIRDataPackage sourcePackage = findPackage(newSource, source);
            MIRDataPackage destPackage = findPackage(newDest, dest);

            // A pair missing from either model is skipped without a message.
            if ((sourcePackage == null) || (destPackage == null))
                continue;

            // A null return means this pair produced no transformation, so the accumulated model
            // is kept.
            MIRMappingModel toUse = stitch(sourcePackage, destPackage, reverse, stitchedModel);
            if (toUse != null)
                stitchedModel = toUse;
        }
        return stitchedModel;
    }

    // stitches two packages into a mapping model
    private MIRMappingModel stitch(MIRPackage source, MIRPackage dest, boolean reverse, MIRMappingModel stitchedModel)
    {
        // Set first, because stitchPackages and every lookup below read this field instead of
        // taking a parameter.
        this.reverse = reverse;

        // The work happens in a scratch model, so a stitch that finds nothing can be thrown away
        // without touching stitchedModel.
        MIRMappingModel newModel = new MIRMappingModel();
        newModel.setName(source.getName() + " stitched to " + dest.getName());

        // do the work
        stitchPackages(source, dest, newModel);

        // no stitching done
        if (newModel.getTransformationCount() == 0)
        {
            if (verboseLevel <= 2)
                log.addMessage(new Message(STITCHER_NO_STITCHING, Message.WARNING, Message.BRIDGE));
            newModel.recursiveDelete(false);
            // Null is returned even when stitchedModel was supplied, so callers keep their own
            // reference to it.
            return null;
        }

        // add the new transformations to the stitchedModel
        if (stitchedModel != null)
        {
            // Each transformation is removed from the scratch model before it is added elsewhere,
            // and that removal is what lets the count reach zero and the loop end.
            while (newModel.getTransformationCount() > 0)
            {
                MIRTransformation transformation = (MIRTransformation) newModel.getTransformation(null);
                newModel.removeTransformation(transformation);

                // adding transformation
                boolean added = stitchedModel.addTransformation(transformation);
                // When the add is refused, the transformation is renamed from its current name to
                // one unique among stitchedModel's transformations, using an underscore separator,
                // and added again.
                if (!added)
                {
                    // find a new name for the transformation
                    transformation.setName(MIRObject.getUniqueName(transformation.getName(), stitchedModel.getTransformationIterator(), "_", ""));
                    stitchedModel.addTransformation(transformation);
                }
            }
            // Deletes the emptied scratch model; the moved transformations now sit in
            // stitchedModel.
            newModel.recursiveDelete(false);
        }
        else
            stitchedModel = newModel;

        return stitchedModel;
    }

    /**
     * Creates one transformation per package pair and fills it with classifier maps for the
     * classifiers directly inside the pair. It then recurses into matched child data packages, and
     * each child adds its own transformation to masterStitchedModel instead of nesting it inside
     * this one.
     */
    private void stitchPackages(MIRPackage source, MIRPackage dest, MIRMappingModel masterStitchedModel)
    {
        MIRTransformation transformation = new MIRTransformation();
        transformation.setName(source.getName() + "-" + dest.getName());
        transformation.setMappingType((byte) 5);
                // Example: a source package with ID 123 and a destination with ID 456 give
                // physical ID "123-456"; a zero ID on either side leaves the physical ID unset.
                if( source.getID() != 0 && dest.getID() != 0 )
        	transformation.setPhysicalID( new StringBuffer().append( source.getID() ).append( "-" ).append( dest.getID() ).toString() );
        // The description holds two lines, the getPath of each side.
        String description = new StringBuffer().append( "source: " ).append( getPath( source ) ).append( "\n" ).toString();
        transformation.setDescription(description + "destination: " + getPath(dest));

        // Matching always iterates fromPackage and searches toPackage, so with reverse the
        // destination is walked and the source searched.
        MIRPackage fromPackage = reverse ? dest : source;
        MIRPackage toPackage = reverse ? source : dest;

        // stitch classifiers in package (141: data package)

        if (fromPackage.isInstanceOf((short) 141) && toPackage.isInstanceOf((short) 141))
        {
            MIRDataPackage fromDataPackage = (MIRDataPackage) fromPackage;
            MIRDataPackage toDataPackage = (MIRDataPackage) toPackage;

            // stitch current package (75: classifier)
            MIRIterator iter = fromDataPackage.getModelObjectIterator();
            while (iter.hasNext())
            {
                MIRModelObject smo = (MIRModelObject) iter.next();
                // Model objects that are not classifiers are skipped.
                if (!smo.isInstanceOf((short) 75))
                    continue;

                MIRClassifier sourceClassifier = (MIRClassifier) smo;
                // A classifier with no counterpart is skipped; findBestMatchingClassifier has
                // already logged the warning.
                MIRClassifier destinationClassifier = findBestMatchingClassifier(sourceClassifier, toDataPackage);
                if (destinationClassifier == null)
                    continue;

                // Arguments are swapped back, so the map's source and destination follow the
                // caller's source and dest whatever reverse is.
                stitchClassifiers(reverse ? destinationClassifier : sourceClassifier,
                                  reverse ? sourceClassifier : destinationClassifier,
                                  transformation);
            }

        }

        // stitch classifiers in child packages
        MIRIterator iter = fromPackage.getChildPackageIterator();
        while (iter.hasNext())
        {
            MIRPackage sourceChildPackage = (MIRPackage) iter.next();
            // Only data-package children are recursed into.
            if (!sourceChildPackage.isInstanceOf((short) 141))
                continue;

            MIRDataPackage sourceChildDataPackage = (MIRDataPackage) sourceChildPackage;

            // On the from side, a child whose direction equals 1 (2 when reversed) is skipped;
            // findBestMatchingDataPackage excludes the opposite value on the to side.
            if (sourceChildDataPackage.getDirection()
                == (reverse ? 2 : 1))
                continue;

            MIRDataPackage destinationChildDataPackage = findBestMatchingDataPackage(sourceChildDataPackage, toPackage);
            if (destinationChildDataPackage == null)
                continue;

            // The recursion works out from and to again from the reordered arguments, so
            // orientation stays the same at every depth.
            stitchPackages(
                reverse ? destinationChildDataPackage : sourceChildDataPackage,
                reverse ? sourceChildDataPackage : destinationChildDataPackage,
                masterStitchedModel);
        }

        // A pair with no classifier maps is deleted and leaves no trace. Children are added before
        // their parent, so a child's transformation can reach the master model while its parent's
        // transformation is deleted here.
        if (transformation.getClassifierMapCount() == 0)
            transformation.recursiveDelete(false);
        else
        {
            // append transformation to master
            // adding transformation
            boolean added = masterStitchedModel.addTransformation(transformation);
            // Renames on a clash and adds again, as stitch does when merging.
            if (!added)
            {
                // find a new name for the transformation
                transformation.setName(MIRObject.getUniqueName(transformation.getName(), masterStitchedModel.getTransformationIterator(), "_", ""));
                masterStitchedModel.addTransformation(transformation);
            }
        }

    }


    /**
     * Builds one classifier map of mapping type 5 between source and dest, then maps the features
     * of the from-side classifier onto like-named features of the other.
     */
    private void stitchClassifiers(MIRClassifier source, MIRClassifier dest, MIRTransformation transformation)
    {
        // create a map of the two classifiers
        MIRClassifierMap classifierMap = new MIRClassifierMap();
        classifierMap.setMappingType((byte) 5);
        classifierMap.addSourceClassifier(source);
        classifierMap.addDestinationClassifier(dest);

        // get features to stitch
        MIRClassifier sourceClassifier = reverse ? dest : source;
        MIRClassifier destinationClassifier = reverse ? source : dest;

        // Features are read from the from side, so with reverse the destination classifier's
        // features drive the search.
        MIRIterator iter = sourceClassifier.getFeatureIterator();
        while (iter.hasNext())
        {
            MIRFeature sourceFeature = (MIRFeature) iter.next();

            MIRFeature destinationFeature = findBestMatchingFeature(sourceFeature, destinationClassifier);

            if (destinationFeature == null)
                continue;

            // Feature arguments are reordered like the classifiers, so feature maps keep the
            // caller's orientation.
            stitchFeatures(reverse ? destinationFeature : sourceFeature, reverse ? sourceFeature : destinationFeature, classifierMap);
        }

        // check if anything was mapped, if not treat no map scenario
        if ((classifierMap.getFeatureMapCount() == 0) && sourceClassifier.getFeatureCount() != 0)
        {
            // A classifier that has features but no matches is reported and its map is discarded;
            // a classifier with no features keeps an empty map in the transformation.
            if (verboseLevel <= 2)
                log.addMessage(new Message(STITCHER_NO_MATCH + (reverse ? "destination" : "source") + " " + MIRElementType.getName(sourceClassifier.getElementType()) + " '" + getPath(sourceClassifier) + "'", Message.WARNING, Message.BRIDGE));

            classifierMap.recursiveDelete(false);
            return;
        }

        // done - attach the map to the transformation
        transformation.addClassifierMap(classifierMap);
        // Per-pair status messages are logged only at verbose level 1 or lower.
        if (verboseLevel <= 1)
            log.addMessage(new Message(STITCHER_STITCHED + " '" + getPath(source) + "' and '" + getPath(dest) + "'", Message.STATUS, Message.BRIDGE));
    }

    /**
     * Adds a one-to-one feature map of mapping type 5 to classifierMap; the caller has already put
     * source and dest in order.
     */
    private void stitchFeatures(MIRFeature source, MIRFeature dest, MIRClassifierMap classifierMap)
    {
        // create the feature map
        MIRFeatureMap featureMap = new MIRFeatureMap();
        featureMap.setMappingType((byte) 5);
        featureMap.addSourceFeature(source);
        featureMap.addDestinationFeature(dest);

        classifierMap.addFeatureMap(featureMap);
        if (verboseLevel <= 1)
            log.addMessage(new Message(STITCHER_STITCHED + " '" + getPath(source) + "' and '" + getPath(dest) + "'", Message.STATUS, Message.BRIDGE));
    }

    /**
     * Looks among categoryPackage's children for one with the same element type and a direction
     * other than 2 (1 when reversed), and returns the first whose physical name equals
     * packageToMatch's. If none does, an unnamed pair is still accepted when each side has only
     * one eligible package. Example: one eligible candidate, with either name empty, and
     * packageToMatch alone among its eligible siblings returns that candidate.
     */
    protected MIRDataPackage findBestMatchingDataPackage(MIRDataPackage packageToMatch, MIRPackage categoryPackage)
    {
        // count tallies eligible siblings of packageToMatch and found tallies eligible candidates;
        // bestMatched is the last candidate seen.
        int count = 0;
        int found = 0;

        MIRPackage bestMatched = null;

        MIRIterator iter = categoryPackage.getChildPackageIterator();
        while (iter.hasNext())
        {
            MIRPackage mdp = (MIRPackage) iter.next();
            if (packageToMatch.getElementType() == mdp.getElementType())
            {
                // Any child with the same element type as packageToMatch is cast to a data package
                // here.
                if (((MIRDataPackage) mdp).getDirection() != (reverse ? 1 : 2))
                {
                    found++;
                    bestMatched = mdp;

                    if (CompareNames(packageToMatch, mdp))
                        return (MIRDataPackage) mdp;
                }
            }
        }

        // a single unnamed candidate matches if the package to match is also alone among its siblings
        if ((found == 1) && ((packageToMatch.getName().length() == 0) || (bestMatched.getName().length() == 0)))
        {
            // Siblings are counted with the from-side direction rule, the same rule stitchPackages
            // uses to skip children.
            MIRPackage parent = packageToMatch.getParentPackage();
            iter = parent.getChildPackageIterator();
            while (iter.hasNext())
            {
                MIRPackage mdp = (MIRPackage) iter.next();
                if (mdp.getElementType() == packageToMatch.getElementType())
                {
                    if (((MIRDataPackage) mdp).getDirection() != (reverse ? 2 : 1))
                        count++;
                }
            }

            // With more than one eligible sibling, the unnamed match is ambiguous and is rejected.
            if (count == 1)
                return (MIRDataPackage) bestMatched;
        }

        // Every unmatched package is warned about before null is returned.
        if (verboseLevel <= 2)
            log.addMessage(new Message(STITCHER_NO_MATCH + "  " + (reverse ? "destination" : "source") + "  " + MIRElementType.getName(packageToMatch.getElementType()) + " '" + getPath(packageToMatch) + "'", Message.WARNING, Message.BRIDGE));
        return null;
    }

    /**
     * Returns the first classifier in categoryPackage whose physical name and element type both
     * equal those of classifierToMatch, as soon as it is reached. Like-named classifiers of
     * another element type are collected, and the first of them is returned only if no exact-type
     * match exists, with a warning when there are several.
     */
    protected MIRClassifier findBestMatchingClassifier(MIRClassifier classifierToMatch, MIRDataPackage categoryPackage)
    {
        Vector AlikeNamed = new Vector();
        MIRIterator iter = categoryPackage.getModelObjectIterator();
        while (iter.hasNext())
        {
            MIRModelObject mmo = (MIRModelObject) iter.next();
            // Skips model objects that are not classifiers, as stitchPackages does.
            if (!mmo.isInstanceOf((short) 75))
                continue;
            if (CompareNames(classifierToMatch, mmo))
            {
                if (classifierToMatch.getElementType() == mmo.getElementType())
                    return (MIRClassifier) mmo;

                AlikeNamed.add(mmo);
            }
        }

        if (AlikeNamed.size() > 0)
        {
            if (AlikeNamed.size() > 1 && verboseLevel <= 2)
                log.addMessage(new Message(STITCHER_MULTIPLE_MATCH + " " + MIRElementType.getName(classifierToMatch.getElementType()) + " '" + getPath(classifierToMatch) + "'", Message.WARNING, Message.BRIDGE));
            // Example: when the classifier's element type is Z and the package holds like-named
            // objects of types X and Y, the one iterated first is returned and a multiple-match
            // warning is logged.
            return (MIRClassifier) AlikeNamed.get(0);
        }

        if (verboseLevel <= 2)
            log.addMessage(new Message(STITCHER_NO_MATCH + "  " + (reverse ? "destination" : "source") + "  " + MIRElementType.getName(classifierToMatch.getElementType()) + " '" + getPath(classifierToMatch) + "'", Message.WARNING, Message.BRIDGE));
        return null;
    }

    /**
     * Uses the same rule as findBestMatchingClassifier, applied to the features of
     * categoryClassifier: an exact element type wins at once, and otherwise the first like-named
     * feature is returned.
     */
    protected MIRFeature findBestMatchingFeature(MIRFeature featureToMatch, MIRClassifier categoryClassifier)
    {
        Vector AlikeNamed = new Vector();
        MIRIterator iter = categoryClassifier.getFeatureIterator();
        while (iter.hasNext())
        {
            MIRFeature sourceFeature = (MIRFeature) iter.next();
            // sourceFeature is a candidate taken from categoryClassifier, the side being searched.
            if (CompareNames(featureToMatch, sourceFeature))
            {
                if (featureToMatch.getElementType() == sourceFeature.getElementType())
                    return sourceFeature;

                AlikeNamed.add(sourceFeature);
            }
        }

        if (AlikeNamed.size() > 0)
        {
            if (AlikeNamed.size() > 1 && verboseLevel <= 2)
                log.addMessage(new Message(STITCHER_MULTIPLE_MATCH + " " + MIRElementType.getName(featureToMatch.getElementType()) + " '" + getPath(featureToMatch) + "'", Message.WARNING, Message.BRIDGE));
            return (MIRFeature) AlikeNamed.get(0);
        }

        if (verboseLevel <= 2)
            log.addMessage(new Message(STITCHER_NO_MATCH + "  " + (reverse ? "destination" : "source") + "  " + MIRElementType.getName(featureToMatch.getElementType()) + " '" + getPath(featureToMatch) + "'", Message.WARNING, Message.BRIDGE));
        return null;
    }

    private static boolean CompareNames(MIRModelObject object1, MIRModelObject object2)
    {
        return CompareNames(object1, object2, null);
    }

    /**
     * Names match when the physical names of both objects from MIRBridgeLib are exactly equal;
     * element types and display names are not compared here.
     */
    private static boolean CompareNames(MIRModelObject object1, MIRModelObject object2, String delimiter)
    {
        return MIRBridgeLib.getPhysicalName( object1 ).compareTo( MIRBridgeLib.getPhysicalName( object2 ) ) == 0;
    }

    /**
     * Builds a readable path by recursing through parents and joining segments with the platform's
     * File.separator. Each segment is the element type name in parentheses followed by the name,
     * or by the display name when the name is empty.
     */
    public String getPath(MIRObject mir)
    {
        String treePath = "";

        MIRObject parent = mir.getParent();
        if (parent != null)
        {
            // A parent of element type 32 adds no segment and ends the recursion, so the path
            // begins at its child.
            if (!parent.isInstanceOf((short) 32))
                treePath = getPath(parent) + File.separator;
        }

        String type = "(" + MIRElementType.getName(mir.getElementType()) + ")";
        if (mir.getName().length() == 0)
            type += mir.getDisplayName();
        else
            type += mir.getName();

        return treePath + type;
    }

    // find a matching data package based on its name and element type
    private MIRDataPackage findPackage(MIRDataPackage needle, MIRPackage parent)
    {
        // Finds needle's counterpart under parent by walking needle's ancestors. If needle's
        // parent has a different element type than parent, that ancestor is resolved first,
        // recursively; needle is then searched among the counterpart's children by element type
        // and physical name.
        MIRPackage parentToUse = parent;
        // The recursion casts each ancestor to a data package, so the chain up to an ancestor with
        // parent's element type must consist of data packages.
        if (needle.getParentPackage().getElementType() != parent.getElementType())
            parentToUse = findPackage((MIRDataPackage) needle.getParentPackage(), parent);
        // A missing ancestor at any level makes the whole lookup return null.
        if (parentToUse == null)
            return null;

        MIRIterator iter = parentToUse.getChildPackageIterator();
        while (iter.hasNext())
        {
            MIRPackage child = (MIRPackage) iter.next();

            if (needle.getElementType() != child.getElementType())
                continue;

            if (CompareNames(child, needle))
                return (MIRDataPackage) child;
        }

        return null;
    }

    /**
     * Each call uses a fresh IDAssigner, so numbering restarts at 1 and replaces IDs set earlier,
     * such as those main gives the models.
     */
    public void populateID(MIRObject parent)
    {
        IDAssigner assigner = new IDAssigner();
        assigner.populateID(parent);
    }

    /**
     * Numbers every object that depthTraversal visits, in visiting order.
     */
    public class IDAssigner implements MIRObject.MIRTraversalOperation
    {
        private int id;
        /**
         * With -1, the number is written with setID; any other value stores it as an Integer in
         * that user data slot and leaves IDs unchanged.
         */
        private short slot;

        public IDAssigner()
        {
            slot = -1;
            id = 0;
        }

        public IDAssigner(short slot)
        {
            this.slot = slot;
            this.id = 0;
        }

        public void populateID(MIRObject mir)
        {
            mir.depthTraversal(this, null);
        }

        public boolean traverse(MIRObject mir, Object execData)
        {
            return true;
        }

        public Object pre_process(MIRObject mobj, Object execData, boolean flag)
        {
            // The pre-increment gives the first object visited the number 1, and the counter ends
            // at the count of objects numbered.
            if (-1 == slot)
                mobj.setID(++id);
            else
                mobj.setUserData(slot, new Integer(++id));
            return null;
        }

        public void post_process(MIRObject mobj, Object execData)
        {}
    }

    // import a model from source file
    public static MIRModel importModel(String pathname, Log log)
            throws Exception
    {
        // The format is chosen by a case-insensitive extension test: .mim is read as a serialized
        // model and .xml through MIRMIXImport; any other name logs an error and returns null.
        log.addMessage(new Message(
            new StringBuffer().append( "Importing source model from " ).append( pathname ).append( "..." ).toString(),
            Message.STATUS,
            Message.BRIDGE));
    	
        MIRModel source = null;
        if (pathname.toLowerCase().endsWith(".mim"))
        {
            MIRInStreamNoID sfis = new MIRInStreamNoID(new java.io.FileInputStream(pathname));
            source = (MIRModel) sfis.readObject();
        }
        else if (pathname.toLowerCase().endsWith(".xml"))
                     {
                     	MIRMIXImport mi = new MIRMIXImport();
                     	source = (MIRModel) mi.run(new java.io.FileInputStream(pathname), log);
                    }
        else
             log.addMessage(new Message("Do not know how to import MIR '" + pathname +
            "' file. Use .MIM and .XML extentions", Message.ERROR, Message.BRIDGE));
        return source;
    }



    /**
     * Default model paths, used when main gets the single argument ".".
     */
    static private String filepath1 = "C:\\User\\MITI\\IBMDrivers\\Movies.mim";
    static private String filepath2 = "C:\\User\\MITI\\IBMDrivers\\FM.mim";
    static private String filepath3 = "C:\\User\\MITI\\IBMDrivers\\FM.mim";

    /**
     * With one argument ".", the default paths are used; with fewer than two arguments, usage is
     * printed and nothing runs. Otherwise the first two arguments name the models, and an optional
     * third names a model to stitch to the second. All stitches go into one master mapping model,
     * which is saved with the models as a MIRVersion in serialized and XML form and then read back
     * from both files.
     */
    public static void main(String argv[])
    {
        if (1 == argv.length && 0 == argv[0].compareTo("."))
        // use the paths already defined for test
        {}
        else
                if (argv.length < 2)
        	{
            	System.out.println("Stitch three MIR models\n");
            	System.out.println("Stitcher srcFilepath.MIM dstFilepath.MIM");
            	return;
        	}
    	else
    	{
        	filepath1 = argv[0];
        	filepath2 = argv[1];
    	}
    	
        try
        {
            MIMBLog log = new MIMBLog();
            MIRObject.clearSerializationContainers();

            MIRMappingModel masterList = new MIRMappingModel();
            Stitcher stitcher = new Stitcher(log);

            MIRModel MIR1 = importModel(filepath1, log);
            MIRModel MIR2 = importModel(filepath2, log);
            log.addMessage(new Message(
                new StringBuffer().append( "Sitching " ).append( MIR1.getName() ).append( " to " ).append( MIR2.getName() ).append( "..." ).toString(),
                Message.STATUS,
                Message.BRIDGE));
            
            // Both IDs are nonzero, so the top-level transformation gets physical ID "123-456";
            // populateID later renumbers every object, the models included.
            MIR1.setID(123);
            MIR2.setID(456);
            
            // Passing masterList makes stitch move each new transformation into it; a null return
            // only means this pair added nothing.
            MIRMappingModel maptmp = stitcher.stitchModels(MIR1, MIR2, false, masterList);
            if (maptmp == null)
            {
                log.addMessage(new Message("Could not stitch models 1 and 2", Message.WARNING, Message.BRIDGE));
            }
            
            // Get and stitch 3rd model if it's been provided
            MIRModel MIR3 = null;
            if( 3 == argv.length ) {
	            filepath3 = argv[0];
	            MIR3 = importModel(argv[2], log);
	            String cMessage = new StringBuffer().append( MIR2.getName() ).append( " to " ).append( MIR3.getName() ).toString();
	            log.addMessage(new Message( 
	            	new StringBuffer().append( "Sitching " ).append( cMessage).append( "..." ).toString(), 
	            	Message.STATUS,
	                Message.BRIDGE));
	            
            	// The second stitch appends to the same masterList, and any transformation whose
            	// name is already taken is renamed.
            	maptmp = stitcher.stitchModels( MIR2, MIR3, false, masterList);
            	if (maptmp == null)
            	{
                	log.addMessage(new Message("Could not stitch models 2 and 3", Message.WARNING, Message.BRIDGE));
            	}
            }

            log.addMessage(new Message("Integrating stitched models into MIRVersion...", Message.STATUS, Message.BRIDGE));
            // The version holds the mapping format plus one model format per model, so the
            // stitched maps are saved together with the models they refer to.
            MIRVersion version = new MIRVersion();            
            MIRMappingFormat mappingFormat = new MIRMappingFormat();
            mappingFormat.setName("_Stitching");
            mappingFormat.addMappingModel(masterList);
            version.addFormat(mappingFormat);
            // add the two models to be stitched
            MIRModelFormat modelFormat = new MIRModelFormat();
            modelFormat.setName("model1");
            modelFormat.addModel(MIR1);
            version.addFormat(modelFormat);
            modelFormat = new MIRModelFormat();
            modelFormat.setName("model2");
            modelFormat.addModel(MIR2);
            version.addFormat(modelFormat);
            // add 3rd model if it has been provided
            if( null != MIR3 ) {
	            modelFormat = new MIRModelFormat();
	            modelFormat.setName("model3");
	            modelFormat.addModel(MIR3);
	            version.addFormat(modelFormat);	        
	        }

            // Assign an id to each object
            log.addMessage(new Message("Assigning unique IDs to all objects in MIRVersion...", Message.STATUS, Message.BRIDGE));
            // IDs are assigned across the whole version before it is saved.
            stitcher.populateID(version);

			String filepath = "F:\\Dev\\Test\\Lineage\\Demo\\stitchedVersion.mim";
			log.addMessage(new Message("Saving stitchedVersion in "+filepath, Message.STATUS, Message.BRIDGE));
			ObjectOutputStream stitchedModelsOStream = new ObjectOutputStream(new FileOutputStream(filepath));
			stitchedModelsOStream.writeObject(version);            
			stitchedModelsOStream.close();

			filepath = "F:\\Dev\\Test\\Lineage\\Demo\\stitchedVersion.xml";
			log.addMessage(new Message("Saving stitchedVersion in "+filepath, Message.STATUS, Message.BRIDGE));
            MIRMIXExport me = new MIRMIXExport(false, false, true , true, false, false, false);
            me.run(new FileOutputStream(filepath), version, log);

			filepath = "F:\\Dev\\Test\\Lineage\\Demo\\stitchedVersion.mim";
			log.addMessage(new Message("Reloading (testing) stitchedVersion from "+filepath, Message.STATUS, Message.BRIDGE));            
            // Both saved files are read back to check that they load.
            MIRInStreamNoID vfis = new MIRInStreamNoID(new java.io.FileInputStream(filepath));
            MIRVersion sVersion = (MIRVersion) vfis.readObject();

			filepath = "F:\\Dev\\Test\\Lineage\\Demo\\stitchedVersion.xml";
			log.addMessage(new Message("Reloading (testing) stitchedVersion from "+filepath, Message.STATUS, Message.BRIDGE));            
            MIRMIXImport mi = new MIRMIXImport(true);
            sVersion = (MIRVersion) mi.run(new java.io.FileInputStream(filepath), log);

            log.addMessage(new Message("Done.", Message.STATUS, Message.BRIDGE));
        }
        catch (MIRException mie)
        {
            // MIRException is caught before IOException and the general Exception, so each kind
            // prints its own prefix before the stack trace.
            System.out.println( new StringBuffer().append( "MIRException: " ).append( mie.getMessage() ).toString());
            mie.printStackTrace();
        }
        catch (IOException ioe)
        {
            System.out.println( new StringBuffer().append( "IOException: " ).append( ioe.getMessage() ).toString());
            ioe.printStackTrace();
        }
        catch (Exception e)
        {
            System.out.println( new StringBuffer().append( "Exception: " ).append( e.getMessage() ).toString());
            e.printStackTrace();
        }
    }


    /**
     * A log that writes each message to standard output, prefixed with the message's type label;
     * exceptions print the decoded text with no prefix.
     */
    private static class MIMBLog extends AbstractLog
    {
        private String logText;

        public MIMBLog()
        {
            super(null);
        }

        public void addMessage(Message msg)
        {
            String text = decodeMessage(null, msg);
            System.out.println( new StringBuffer().append( msg.getTypeLabel() ).append( text ).toString());
        }

        public void addException(Throwable e, Message msg)
        {
            String text = decodeMessage(e, msg);
            System.out.println(text);
        }

        public String getLogText()
        {
            return logText;
        }
    }

}
