/*
 * Describes TableMetaData to bean tools: it declares just the metaDataInfo property, edited
 * through TableMetaDataEditor, and has the Introspector merge in the bean info of the class's
 * superclass.
 */
package de.telrera.metabeans.dataset;

import com.borland.dx.dataset.TableDataSetBeanInfo;

import de.telrera.metabeans.dataset.editor.TableMetaDataEditor;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;

public final class TableMetaDataBeanInfo extends TableDataSetBeanInfo {
  public final static Class BEANCLASS = TableMetaData.class;
  public BeanInfo[] getAdditionalBeanInfo ()
  {
    Class superclass;
    BeanInfo superclassBeanInfo;

    // Tell the Bean Info Intospector to append my superclass' properties,
    // events, and methods with mine.

    superclass = beanClass.getSuperclass ();

    try {
      // On an IntrospectionException the trace is printed and null is returned, so superclass
      // properties are not added.
      superclassBeanInfo = Introspector.getBeanInfo (superclass);
    }
    catch (IntrospectionException e) {
      e.printStackTrace ();
      return null;
    }

    return new BeanInfo[] { superclassBeanInfo };
  } // getAdditionalBeanInfo ()

  public PropertyDescriptor[] getPropertyDescriptors() {
    PropertyDescriptor _meta = null;
    try {
      // Requires getMetaDataInfo and setMetaDataInfo on TableMetaData; otherwise the failure
      // surfaces as an Error carrying the exception's text.
      _meta = new PropertyDescriptor("metaDataInfo", BEANCLASS);
      _meta.setPropertyEditorClass(TableMetaDataEditor.class);
    }
    catch (IntrospectionException e) {
      throw new Error(e.toString());
    }
    return new PropertyDescriptor[] { _meta };
  }
}
