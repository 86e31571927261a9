package de.telrera.metabeans.dataset;

import com.borland.dx.dataset.TableDataSetBeanInfo;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;

/**
 * Describes only metaDataInfo with its own editor. The remaining properties come from the
 * superclass bean info added in getAdditionalBeanInfo().
 */
public final class ProcedureMetaDataBeanInfo extends TableDataSetBeanInfo {
  public final static Class BEANCLASS = de.telrera.metabeans.dataset.ProcedureMetaData.class;
  static Class procedureMetaDataEditorClass;
  /**
   * A missing class is rethrown as NoClassDefFoundError, which catch blocks for Exception do not
   * see.
   */
  static Class loadClass(String s) {
    try { return Class.forName(s); }
    catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
  public BeanInfo[] getAdditionalBeanInfo()
  {
    Class superclass;
    BeanInfo superclassBeanInfo;

    // Tell the Bean Info Intospector to append my superclass' properties,
    // events, and methods with mine.

    superclass = beanClass.getSuperclass ();

    try {
      superclassBeanInfo = Introspector.getBeanInfo (superclass);
    }
    catch (IntrospectionException e) {
      e.printStackTrace ();
      // Null tells the introspector there is no additional bean info.
      return null;
    }

    return new BeanInfo[] { superclassBeanInfo };
  } // getAdditionalBeanInfo ()

  public PropertyDescriptor[] getPropertyDescriptors() {
    PropertyDescriptor _meta = null;
    try {
      _meta = new PropertyDescriptor("metaDataInfo", BEANCLASS);
      // The editor class is loaded by name on first call and cached in the static field.
      // Concurrent first calls may each load it, with the same result.
      _meta.setPropertyEditorClass(procedureMetaDataEditorClass == null ?
          de.telrera.metabeans.dataset.ProcedureMetaDataBeanInfo.procedureMetaDataEditorClass =
          loadClass("de.telrera.metabeans.dataset.editor.ProcedureMetaDataEditor"):
          procedureMetaDataEditorClass);
    } catch (IntrospectionException e) {
      throw new Error(e.toString());
    }
    return new PropertyDescriptor[] { _meta };
  }
}
