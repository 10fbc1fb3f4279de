/*
 * Binds one reflected field to a JSON property. The field's adapter is chosen once in the
 * constructor and is then used to read values into, and write values out of, any instance passed
 * in.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;

public final class ReflectiveBoundField extends ReflectiveTypeAdapterFactory.BoundField {
    public final Gson gson;
    public final Field field;
    public final TypeToken<?> fieldType;
    public final boolean allowNullValues;
    public final TypeAdapter<?> typeAdapter;

    public ReflectiveBoundField(ReflectiveTypeAdapterFactory factory, String name, boolean serialized, boolean deserialized, Gson context, Field field, TypeToken<?> fieldType, boolean allowNullValues) {
        super(name, serialized, deserialized);
        this.gson = context;
        this.field = field;
        this.fieldType = fieldType;
        this.allowNullValues = allowNullValues;
        // 字段带有JsonAdapter注解时优先使用注解指定的adapter
        JsonAdapter annotation = field.getAnnotation(JsonAdapter.class);
        TypeAdapter<?> typeAdapter;
        // A JsonAdapter annotation takes priority; if there is none, or it produces no adapter,
        // Gson's adapter for the declared field type is used.
        if (annotation == null
                || (typeAdapter = JsonAdapterAnnotationSupport.getTypeAdapter(factory.constructorConstructor, context, fieldType, annotation)) == null) {
            typeAdapter = context.getAdapter(fieldType);
        }
        this.typeAdapter = typeAdapter;
    }

    @Override
    public void read(Object instance, JsonReader reader) throws IOException, IllegalAccessException {
        Object fieldValue = this.typeAdapter.read(reader);
        // When allowNullValues is true, a JSON null leaves the field's current value untouched;
        // when it is false, null is assigned like any other value.
        if (fieldValue != null || !this.allowNullValues) {
            this.field.set(instance, fieldValue);
        }
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException, IllegalAccessException {
        Object fieldValue = this.field.get(value);
        // Wrapping on each call lets a field declared as a supertype be written with the adapter
        // for its value's actual class.
        new TypeAdapterRuntimeTypeWrapper(
                this.gson, 
                this.typeAdapter, 
                this.fieldType.type).write(writer, fieldValue);
        
    }

    @Override
    public boolean isSerialized(Object value) throws IOException, IllegalAccessException {
        if (!this.serialized) {
            return false;
        }
        
        Object fieldValue = this.field.get(value);
        // Apart from the serialized flag, a field that refers to its own owning object is reported
        // as not serialized.
        return fieldValue != value;
    }
}
