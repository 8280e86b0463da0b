package MITI.sdk.mix;

import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDirectory;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFormat;
import MITI.sdk.MIRMappingModel;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPackage;
import MITI.sdk.MIRProduct;
import MITI.sdk.MIRPropertyElementTypeScope;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationActivity;
import MITI.sdk.MIRTransformationStep;
import MITI.sdk.MIRTransformationTask;
import MITI.sdk.MIRType;
import MITI.sdk.MIRVersion;
import MITI.util.MIRIterator;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Builds, once and only in the constructor, the set of objects to keep: the given objects plus
 * their owners, packages, models, formats, versions and products, the maps and transformations
 * linking them, and the UDPs of each with their property types and scopes. Every helper adds an
 * object before walking its parents and skips objects already in the set. Shared parents are
 * therefore visited once, and cyclic parent links stop.
 */
public class ReportSetObjectFilter extends ObjectFilter {
  private HashSet objects = new HashSet();
  private Map mapModelToFormat;

  public ReportSetObjectFilter(Collection setOfObjects, Map mapModelToFormat) {
    // The whole input is added before any parent is walked, so the source and destination checks
    // below see every given object whatever order the input is iterated in. Every element must be
    // a non-null MIRObject; a null collection or element fails here or in the loop.
    this.mapModelToFormat = mapModelToFormat;
    // initialize set of known objects with all objects in the given set
    objects.addAll(setOfObjects);
    // collect parent objects of objects in the given set
    for (Iterator iter = setOfObjects.iterator(); iter.hasNext();) {
      MIRObject curObject = (MIRObject)iter.next();
      // UDPs of MIRElements
      if (curObject.isInstanceOf((short) 0)) {
         addUDPs((MIRElement)curObject);
      }
      if (curObject.isInstanceOf((short) 77)) {
        addFeatureParents((MIRFeature)curObject);
      } else if (curObject.isInstanceOf((short) 75)) {
        addClassifierParents((MIRClassifier)curObject);
      }
    }
  }

  /**
   * Returns true, if the given object is included and should not
   * be filtered out.
   */
  public boolean isObjectIncluded(MIRObject object) {
    // Membership uses the objects' equals and hashCode. The set is never changed after the
    // constructor returns, so the answer for an object is fixed.
    return objects.contains(object);
  }

  private void addUDPs(MIRElement element) {
    for (MIRIterator iter = element.getPropertyValueIterator(); iter.hasNext();) {
      MIRPropertyValue udp = (MIRPropertyValue)iter.next();
      if (udp == null || objects.contains(udp)) {
        // skip the udp if already processed
        continue;
      }
      objects.add(udp);
      // property type
      MIRPropertyType propertyType = udp.getPropertyType();
      // A property type already in the set is not walked again, so its scope is added only when
      // the type is first reached through a value here.
      if (propertyType == null || objects.contains(propertyType)) {
        // skip the property type if already processed
        continue;
      }
      objects.add(propertyType);
      // property type element type scope
      MIRPropertyElementTypeScope propertyScope = (MIRPropertyElementTypeScope)propertyType.getParent();
      if (propertyScope == null || objects.contains(propertyScope)) {
        // skip the property scope if already processed
        continue;
      }
      objects.add(propertyScope);
    }
  }

  private void addFeatureMapParents(MIRFeatureMap featureMap) {
    // classifier map
    MIRClassifierMap classifierMap = featureMap.getClassifierMap();
    // Same rule for the classifier map: if it is already included, its transformation is not
    // reached from here.
    if (classifierMap == null || objects.contains(classifierMap)) {
      // skip classifier map if already processed
      return;
    }
    objects.add(classifierMap);
    
    // UDPs
    addUDPs(classifierMap);

    addClassifierMapParents(classifierMap);
  }

  private void addClassifierMapParents(MIRClassifierMap classifierMap) {
    // transformation
    MIRTransformation transformation = classifierMap.getTransformation();
    // A transformation already in the set is not walked again, even if it came from the input
    // without its parents.
    if (transformation == null || objects.contains(transformation)) {
      // skip transformation if already processed
      return;
    }
    objects.add(transformation);

    // UDPs
    addUDPs(transformation);

    addTransformationParents(transformation);
  }

  private void addFeatureParents(MIRFeature feature) {
    // owning classifier
    MIRClassifier classifier = feature.getClassifier();
    if (classifier != null && !objects.contains(classifier)) {
      objects.add(classifier);

      // UDPs
      addUDPs(classifier);

      addClassifierParents(classifier);
    }

    // type
    MIRType type = feature.getType();
    if (type != null && !objects.contains(type)) {
      objects.add(type);

      // UDPs
      addUDPs(type);

      // The cast relies on this type check. Types failing it keep their UDPs but get no base-type
      // walk.
      if (type.isInstanceOf((short) 5)) {
        addDerivedTypeParents((MIRDerivedType)type);
      }
    }

    // feature maps (as source)
    for (MIRIterator iter = feature.getSourceOfFeatureMapIterator(); iter.hasNext();) {
      MIRFeatureMap featureMap = (MIRFeatureMap)iter.next();
      if (objects.contains(featureMap)) {
        // skip the featureMap if already processed
        continue;
      }
      // check if at least one destination feature of the featureMap is within selected objects
      boolean hasSelectedDestinations = false;
      for (MIRIterator iter2 = featureMap.getDestinationFeatureIterator(); iter2.hasNext();) {
        MIRFeature destFeature = (MIRFeature)iter2.next();
        // A feature map is kept only if at least one feature on its other side is already in the
        // set. Being linked to this selected feature is not enough.
        if (objects.contains(destFeature)) {
          hasSelectedDestinations = true;
          break;
        }
      }
      if (!hasSelectedDestinations) {
        // skip the featureMap if does not point to a valid destination
        continue;
      }
      objects.add(featureMap);

      // UDPs
      addUDPs(featureMap);

      // The owning classifier map is pulled in because this feature map was kept. It does not go
      // through the source or destination check that classifier maps reached from a classifier
      // must pass.
      addFeatureMapParents(featureMap);
    }

    // feature maps (as destination)
    for (MIRIterator iter = feature.getDestinationOfFeatureMapIterator(); iter.hasNext();) {
      MIRFeatureMap featureMap = (MIRFeatureMap)iter.next();
      if (objects.contains(featureMap)) {
        // skip the featureMap if already processed
        continue;
      }
      // check if at least one source feature of the featureMap is within selected objects
      boolean hasSelectedSources= false;
      for (MIRIterator iter2 = featureMap.getSourceFeatureIterator(); iter2.hasNext();) {
        MIRFeature sourceFeature = (MIRFeature)iter2.next();
        if (objects.contains(sourceFeature)) {
          hasSelectedSources = true;
          break;
        }
      }
      if (!hasSelectedSources) {
        // skip the featureMap if does not come from a valid source
        continue;
      }
      objects.add(featureMap);

      // UDPs
      addUDPs(featureMap);

      addFeatureMapParents(featureMap);
    }
  }

  private void addDerivedTypeParents(MIRDerivedType derivedType) {
    // base type
    MIRConcreteType baseType = derivedType.getDerivedFromConcreteType();
    if (baseType == null || objects.contains(baseType)) {
      // skip baseType if already processed
      return;
    }
    objects.add(baseType);

    // UDPs
    addUDPs(baseType);

    // Follows the derivation chain until a base type is null, already in the set, or not derived
    // itself.
    if (baseType.isInstanceOf((short) 5)) {
      addDerivedTypeParents((MIRDerivedType)baseType);
    }
  }

  private void addClassifierParents(MIRClassifier classifier) {
    // data package
    MIRDataPackage dataPackage = classifier.getDataPackage();
    if (dataPackage != null && !objects.contains(dataPackage)) {
      objects.add(dataPackage);

      // UDPs
      addUDPs(dataPackage);

      addPackageParents(dataPackage);
    }

    // design package
    MIRDesignPackage designPackage = classifier.getDesignPackage();
    if (designPackage != null && !objects.contains(designPackage)) {
      objects.add(designPackage);

      // UDPs
      addUDPs(designPackage);

      addPackageParents(designPackage);
    }

    // parent object
    MIRObject parent = classifier.getParent();
    if (parent != null && !objects.contains(parent)) {
      objects.add(parent);

      // UDPs
      if (classifier.isInstanceOf((short) 0)) {
        addUDPs((MIRElement)parent);
      }

      // Parents of any other kind are kept, but nothing above them is walked.
      if (parent.isInstanceOf((short) 79)) {
        addTransformationParents((MIRTransformation)parent);
      } else if (parent.isInstanceOf((short) 75)) {
        addClassifierParents((MIRClassifier)parent);
      } else if (parent.isInstanceOf((short) 119)) {
        addReportParents((MIRReport)parent);
      }
    }

    // classifier maps (as source)
    for (MIRIterator iter = classifier.getSourceOfClassifierMapIterator(); iter.hasNext();) {
      MIRClassifierMap classifierMap = (MIRClassifierMap)iter.next();
      if (objects.contains(classifierMap)) {
        // skip the classifierMap if already processed
        continue;
      }
      // check if at least one destination classifier of the classifierMap is within selected objects
      boolean hasSelectedDestinations = false;
      for (MIRIterator iter2 = classifierMap.getDestinationClassifierIterator(); iter2.hasNext();) {
        MIRClassifier destClassifier = (MIRClassifier)iter2.next();
        // The set holds both the given objects and classifiers added earlier in this walk as
        // owners or parents. Whether a classifier map is kept can therefore depend on which input
        // object was processed first.
        if (objects.contains(destClassifier)) {
          hasSelectedDestinations = true;
          break;
        }
      }
      if (!hasSelectedDestinations) {
        // skip the classifierMap if does not point to a valid destination
        continue;
      }
      objects.add(classifierMap);

      // UDPs
      addUDPs(classifierMap);

      addClassifierMapParents(classifierMap);
    }

    // classifier maps (as destination)
    for (MIRIterator iter = classifier.getDestinationOfClassifierMapIterator(); iter.hasNext();) {
      MIRClassifierMap classifierMap = (MIRClassifierMap)iter.next();
      if (objects.contains(classifierMap)) {
        // skip the classifierMap if already processed
        continue;
      }
      // check if at least one source classifier of the classifierMap is within selected objects
      boolean hasSelectedSources= false;
      for (MIRIterator iter2 = classifierMap.getSourceClassifierIterator(); iter2.hasNext();) {
        MIRClassifier sourceClassifier = (MIRClassifier)iter2.next();
        if (objects.contains(sourceClassifier)) {
          hasSelectedSources = true;
          break;
        }
      }
      if (!hasSelectedSources) {
        // skip the classifierMap if does not come from a valid source
        continue;
      }
      objects.add(classifierMap);

      // UDPs
      addUDPs(classifierMap);

      addClassifierMapParents(classifierMap);
    }
  }

  private void addReportParents(MIRReport report) {
    // data package
    MIRDataPackage dataPackage = report.getDataPackage();
    if (dataPackage != null && !objects.contains(dataPackage)) {
      objects.add(dataPackage);

      // UDPs
      addUDPs(dataPackage);

      addPackageParents(dataPackage);
    }

    // design package
    MIRDesignPackage designPackage = report.getDesignPackage();
    if (designPackage != null && !objects.contains(designPackage)) {
      objects.add(designPackage);

      // UDPs
      addUDPs(designPackage);

      addPackageParents(designPackage);
    }
  }

  private void addPackageParents(MIRPackage pkg) {
    // model
    MIRModel model = pkg.getParentModel();
    if (model != null && !objects.contains(model)) {
      objects.add(model);

      // UDPs
      addUDPs(model);

      // The model is reached from each package in the chain, but the set check means it is walked
      // only once.
      addModelParents(model);
    }
    // parent package
    MIRPackage parentPackage = pkg.getParentPackage();
    if (parentPackage != null && !objects.contains(parentPackage)) {
      objects.add(parentPackage);
      // UDPs
      addUDPs(parentPackage);
      // Walks up the package chain and stops at the first null or already-included package, which
      // also ends any loop in the parent links.
      addPackageParents(parentPackage);
    }
  }

  private void addTransformationParents(MIRTransformation transformation) {
    // transformation activity
    MIRTransformationActivity transformationActivity = transformation.getTransformationActivity();
    // A transformation can reach the same activity both directly and through its step; the set
    // check keeps it from being walked twice.
    if (transformationActivity != null && !objects.contains(transformationActivity)) {
      objects.add(transformationActivity);

      // UDPs
      addUDPs(transformationActivity);

      addTransformationActivityParents(transformationActivity);
    }

    // transformation step
    MIRTransformationStep transformationStep = transformation.getTransformationStep();
    if (transformationStep != null && !objects.contains(transformationStep)) {
      objects.add(transformationStep);

      // UDPs
      addUDPs(transformationStep);

      addTransformationStepParents(transformationStep);
    }

    // transformation task
    MIRTransformationTask transformationTask = transformation.getTransformationTask();
    if (transformationTask != null && !objects.contains(transformationTask)) {
      objects.add(transformationTask);

      // UDPs
      addUDPs(transformationTask);

      addTransformationTaskParents(transformationTask);
    }

    // mapping model
    MIRMappingModel mappingModel = transformation.getMappingModel();
    if (mappingModel != null && !objects.contains(mappingModel)) {
      objects.add(mappingModel);

      // UDPs
      addUDPs(mappingModel);

      addMappingModelParents(mappingModel);
    }
  }

  private void addTransformationActivityParents(MIRTransformationActivity transformationActivity) {
    // design package
    MIRDesignPackage designPackage = transformationActivity.getDesignPackage();
    if (designPackage != null && !objects.contains(designPackage)) {
      objects.add(designPackage);

      // UDPs
      addUDPs(designPackage);

      addPackageParents(designPackage);
    }
  }

  private void addTransformationStepParents(MIRTransformationStep transformationStep) {
    // transformation activity
    MIRTransformationActivity transformationActivity = transformationStep.getTransformationActivity();
    if (transformationActivity != null && !objects.contains(transformationActivity)) {
      objects.add(transformationActivity);

      // UDPs
      addUDPs(transformationActivity);

      addTransformationActivityParents(transformationActivity);
    }
  }

  private void addTransformationTaskParents(MIRTransformationTask transformationTask) {
    // design package
    MIRDesignPackage designPackage = transformationTask.getDesignPackage();
    if (designPackage != null && !objects.contains(designPackage)) {
      objects.add(designPackage);

      // UDPs
      addUDPs(designPackage);

      addPackageParents(designPackage);
    }
  }

  private void addModelParents(MIRModel model) { 
    // format
    MIRFormat modelFormat = model.getModelFormat();
    // try to get format from mapping table
    if (modelFormat == null && mapModelToFormat != null) {
      modelFormat = (MIRFormat)mapModelToFormat.get(model);
    }
    if (modelFormat != null && !objects.contains(modelFormat)) {
      objects.add(modelFormat);

      // UDPs
      addUDPs(modelFormat);

      addFormatParents(modelFormat);
    }

    // metadata origin
    MIRMetadataOrigin metadataOrigin = model.getMetadataOrigin();
    // The metadata origin is kept with its UDPs, and nothing above it is walked.
    if (metadataOrigin != null && !objects.contains(metadataOrigin)) {
      objects.add(metadataOrigin);

      // UDPs
      addUDPs(metadataOrigin);
    }
  }

  private void addMappingModelParents(MIRMappingModel mappingModel) { 
    // format
    MIRFormat mappingFormat = mappingModel.getMappingFormat();
    // try to get format from mapping table
    if (mappingFormat == null && mapModelToFormat != null) {
      // Same fallback as for models, using the same table keyed by the mapping model object.
      mappingFormat = (MIRFormat)mapModelToFormat.get(mappingModel);
    }
    if (mappingFormat != null && !objects.contains(mappingFormat)) {
      objects.add(mappingFormat);

      // UDPs
      addUDPs(mappingFormat);

      addFormatParents(mappingFormat);
    }

    // metadata origin
    MIRMetadataOrigin metadataOrigin = mappingModel.getMetadataOrigin();
    // As for models, the metadata origin ends the walk here.
    if (metadataOrigin != null && !objects.contains(metadataOrigin)) {
      objects.add(metadataOrigin);

      // UDPs
      addUDPs(metadataOrigin);
    }
  }

   private void addFormatParents(MIRFormat format) {
    // Version
    MIRVersion version = format.getVersion();
    if (version != null && !objects.contains(version)) {
      objects.add(version);

      // UDPs
      addUDPs(version);

      addVersionParents(version);
    }
  }

  private void addVersionParents(MIRVersion version) {
    // Product
    MIRProduct product = version.getProduct();
    if (product != null && !objects.contains(product)) {
      objects.add(product);

      // UDPs
      addUDPs(product);

      addProductParents(product);
    }
  }

  private void addProductParents(MIRProduct product) {
    // parent Product
    MIRProduct parentProduct = product.getParentProduct();
    if (parentProduct != null && !objects.contains(parentProduct)) {
      objects.add(parentProduct);

      // UDPs
      addUDPs(parentProduct);

      // Walks up the product chain the same way, stopping at a null or already-included product.
      addProductParents(parentProduct);
    }
    // directory 
    MIRDirectory directory = product.getDirectory();
    if (directory != null && !objects.contains(directory)) {
      objects.add(directory);

      // UDPs
      addUDPs(directory);
    }
  }
}
