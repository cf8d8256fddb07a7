/*
 * Reflection helpers that derive table names, procedure arguments and edit modes from entity
 * objects. getListParams loads the named procedure and, for each declared parameter, reads the
 * object's field of the same name and turns it into a string. Date fields go through the date
 * parser, booleans become 1 or 0, and any field that cannot be read becomes the text null.
 */
package libraries.sqlite;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import libraries.sqlite.entities.Parameter;
import libraries.sqlite.entities.Procedure;

public class SQLiteUtils {


    /**
     * Strips a trailing Base from the simple class name, so OrderDetailBase gives OrderDetail;
     * other names are returned unchanged.
     */
    public static <T> String getTableNameByClass(T obj)
    {
        String tableName = obj.getClass().getSimpleName();
        if(tableName.endsWith("Base"))
        {
            int length = tableName.length();
            tableName = tableName.substring(0,length - 4);
        }
        return tableName;
    }



    /**
     * Each parameter adds exactly one string, in declared order, because every failing path adds
     * the text null. The list therefore always passes preProcedure's count check.
     */
    public static <T> List<String> getListParams(String spName, T data, Context context, DALHelper dalHelper, IPaserDateTime parserDateTime) throws Exception {
        List<String> result = new ArrayList<>();
        Procedure procedure = (Procedure) dalHelper.getProceduresFromAsset(spName, context).getProcedures().get(0);
        for (Parameter parameter : procedure.getParameters())
        {
            try
            {
                Class clazz = data.getClass();
                // The parameter's first character is dropped to form the field name, so a
                // parameter named @Amount reads the field Amount.
                Field field = clazz.getDeclaredField(parameter.getName().substring(1,parameter.getName().length()));
                field.setAccessible(true);
                Class type = field.getType();
                // This is true for a field declared as Date or as a supertype of Date, such as
                // Object.
                if (type.isAssignableFrom(Date.class)) {
                    if(parserDateTime == null) {
                        // The generic catch below handles this exception, so the argument becomes
                        // null text rather than failing the call.
                        throw new Exception("Chưa khởi tạo parser date interface. Class IPaserDateTime");
                    }
                    Object object = field.get(data);
                    Date date = (Date) object;
                    if (object != null && object instanceof  Date) {
                        // Without ITimeAnnotation the full date-time format is used; with it,
                        // isDateTime chooses date-time, with or without milliseconds, or date
                        // only.
                        ITimeAnnotation fitdDateAnno = field.getAnnotation(ITimeAnnotation.class);
                        if(fitdDateAnno != null)
                        {
                            if(fitdDateAnno.isDateTime()) {
                                if(fitdDateAnno.isHaveMilisecond())
                                {
                                    result.add(parserDateTime.parserDateTimeToStringWithMinisecond(date));
                                }
                                else
                                {
                                    result.add(parserDateTime.parserDateTimeToString(date));
                                }

                            }
                            else{
                                result.add(parserDateTime.parserDateToString(date));
                            }
                        }
                        else
                        {
                            result.add(parserDateTime.parserDateTimeToString(date));
                        }
                    } else {
                        // A null date is passed as the text null, not as an SQL NULL bind.
                        result.add("null");
                    }
                }
                else if (type.isAssignableFrom(Boolean.class) || type.isAssignableFrom(boolean.class)
                )
                {
                    // A null Boolean throws on unboxing and falls through to the catch, which also
                    // gives null text.
                    boolean bl = (Boolean) field.get(data);
                    result.add((bl ? 1 : 0) + "");
                }
                else {
                    result.add(field.get(data).toString());
                }
            }
            catch (NoSuchFieldException nofe)
            {
                result.add("null");
            }
            catch (Exception ex)
            {
                result.add("null");
            }

        }
        return  result;
    }


    /**
     * Returns the int of the first declared field carrying IEditMode. Returns 0 when no field
     * carries it, or when reading fails, for example when the field's type cannot widen to int.
     */
    public static  <T> int getEditModeOfObject(T data)  {
        try {

            Class clazz = data.getClass();
            Field[] fields = clazz.getDeclaredFields();
            for (int i = 0; i < fields.length ; i++) {
                Field field = fields[i];
                IEditMode editMode = (IEditMode)field.getAnnotation(IEditMode.class);
                if(editMode != null)
                {
                    field.setAccessible(true);
                    int  obj =  field.getInt(data);
                    return obj;
                }
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }

        return  0;

    }

}
