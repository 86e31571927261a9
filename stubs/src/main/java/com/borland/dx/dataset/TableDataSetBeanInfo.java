// Stand-in for the data-set library that no registry serves: only what this project calls.
package com.borland.dx.dataset;

import java.beans.SimpleBeanInfo;

/** Base of the BeanInfo classes of data sets; describes nothing itself. */
public class TableDataSetBeanInfo extends SimpleBeanInfo {
   /** The bean that this BeanInfo describes: its own class name less "BeanInfo". */
   protected Class beanClass;

   public TableDataSetBeanInfo() {
      String name = getClass().getName();
      try {
         beanClass = Class.forName(name.substring(0, name.length() - "BeanInfo".length()), false,
               getClass().getClassLoader());
      }
      catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
