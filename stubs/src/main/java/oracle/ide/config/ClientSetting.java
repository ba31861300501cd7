// Stand-in for the IDE host's per-extension settings: not the host itself.
package oracle.ide.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.invoke.MethodType;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import oracle.ide.Ide;
import oracle.javatools.util.Copyable;

/**
 * One extension's settings, kept in <system dir>/<extension id>.settings.properties. A value is a
 * Copyable, written as its class name and its primitive and String fields; it is read back by
 * making an object of that class (any constructor, default arguments) and setting those fields.
 */
public class ClientSetting
{
  private static final Map sSettings = new HashMap();

  private final File mFile;
  private final Properties mStored = new Properties();
  private final Map mData = new HashMap();

  private ClientSetting(File file)
  {
    mFile = file;
  }

  public static synchronized ClientSetting findOrCreate(String extensionId)
  {
    ClientSetting setting = (ClientSetting)sSettings.get(extensionId);
    if (setting == null) {
      setting = new ClientSetting(new File(Ide.getSystemDirectory(), extensionId + ".settings.properties"));
      if (setting.mFile.isFile()) {
        try {
          InputStream in = new FileInputStream(setting.mFile);
          try {
            setting.mStored.load(in);
          } finally {
            in.close();
          }
        } catch (IOException ioe) {
          // unreadable settings start empty
        }
      }
      sSettings.put(extensionId, setting);
    }
    return setting;
  }

  public boolean hasData(String key)
  {
    return mData.containsKey(key) || mStored.getProperty(key + ".class") != null;
  }

  /** The value under key, or null. */
  public Object getData(String key)
  {
    Object data = mData.get(key);
    if (data == null && mStored.getProperty(key + ".class") != null) {
      try {
        data = read(key);
      } catch (ReflectiveOperationException | RuntimeException e) {
        throw new IllegalStateException("Cannot read setting " + key + " from " + mFile, e);
      }
      mData.put(key, data);
    }
    return data;
  }

  /** Keeps a copy of the value; save() writes it. */
  public void putData(String key, Object data)
  {
    mData.put(key, ((Copyable)data).copyTo(null));
  }

  public void save() throws IOException
  {
    for (Iterator it = mData.entrySet().iterator(); it.hasNext(); ) {
      Map.Entry entry = (Map.Entry)it.next();
      try {
        write((String)entry.getKey(), entry.getValue());
      } catch (IllegalAccessException iae) {
        throw new IOException("Cannot write setting " + entry.getKey(), iae);
      }
    }
    mFile.getParentFile().mkdirs();
    OutputStream out = new FileOutputStream(mFile);
    try {
      mStored.store(out, null);
    } finally {
      out.close();
    }
  }

  private void write(String key, Object data) throws IllegalAccessException
  {
    mStored.setProperty(key + ".class", data.getClass().getName());
    for (Class c = data.getClass(); c != Object.class; c = c.getSuperclass()) {
      Field[] fields = c.getDeclaredFields();
      for (int i = 0; i < fields.length; i++) {
        if (isKept(fields[i]) && fields[i].get(data) != null)
          mStored.setProperty(key + "." + fields[i].getName(), String.valueOf(fields[i].get(data)));
      }
    }
  }

  private Object read(String key) throws ReflectiveOperationException
  {
    Class type = Class.forName(mStored.getProperty(key + ".class"));
    Constructor ctor = type.getDeclaredConstructors()[0];
    ctor.setAccessible(true);
    Class[] paramTypes = ctor.getParameterTypes();
    Object[] args = new Object[paramTypes.length];
    for (int i = 0; i < args.length; i++)
      args[i] = paramTypes[i].isPrimitive() ? Array.get(Array.newInstance(paramTypes[i], 1), 0) : null;
    Object data = ctor.newInstance(args);
    for (Class c = type; c != Object.class; c = c.getSuperclass()) {
      Field[] fields = c.getDeclaredFields();
      for (int i = 0; i < fields.length; i++) {
        String value = mStored.getProperty(key + "." + fields[i].getName());
        if (isKept(fields[i]) && value != null)
          fields[i].set(data, parse(fields[i].getType(), value));
      }
    }
    return data;
  }

  /** Instance fields of primitive or String type; made accessible. */
  private static boolean isKept(Field field)
  {
    if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() ||
        !(field.getType().isPrimitive() || field.getType() == String.class))
      return false;
    field.setAccessible(true);
    return true;
  }

  private static Object parse(Class type, String value) throws ReflectiveOperationException
  {
    if (type == String.class)
      return value;
    if (type == char.class)
      return Character.valueOf(value.charAt(0));
    Class wrapper = MethodType.methodType(type).wrap().returnType();
    return wrapper.getMethod("valueOf", new Class[] { String.class }).invoke(null, new Object[] { value });
  }
}
