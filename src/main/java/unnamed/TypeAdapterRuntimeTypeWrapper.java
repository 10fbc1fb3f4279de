/*
 * Collection and field adapters give this wrapper their Gson, the adapter for the declared type
 * and the declared type itself; every write then decides per value which adapter serializes it.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * 代理组件，可基于运行时的类型动态选择delegate并完成相关操作<br>
 * 用于容器内元素及对象字段值的序列化<br>
 * 
 * 序列化<br>
 * write：值的运行时类型与声明类型不同时，取运行时类型对应的adapter，按规则选择其一使用<br>
 * 
 * 反序列化<br>
 * read：直接使用所提供的adapter进行操作<br>
 */
public final class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
    public final Gson gson;
    public final TypeAdapter<T> delegate;
    public final Type declaredType;

    public TypeAdapterRuntimeTypeWrapper(Gson type, TypeAdapter<T> tag, Type declaredType) {
        this.gson = type;
        this.delegate = tag;
        this.declaredType = declaredType;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        Type runtimeType = this.declaredType;
        // The declared type is replaced by the value's class only when it is Object, a type
        // variable or a plain Class. Parameterized types keep their declared adapter, and so does
        // a null value.
        if (value != null && (runtimeType == Object.class
                || runtimeType instanceof TypeVariable<?>
                || runtimeType instanceof Class<?>)) {
            runtimeType = value.getClass();
        }

        TypeAdapter<T> chosen = delegate;
        
        // Example: with declared Object.class and a String value, the runtime type becomes
        // String.class, which differs, so the String adapter is looked up and used because it is
        // not reflective.
        if (runtimeType == declaredType) {
            chosen.write(out, value);
            return;
        }
        
        TypeAdapter<T> runtimeTypeAdapter = gson.getAdapter(new TypeToken<T>(runtimeType));
        // 运行时类型的adapter不是反射型，或声明类型的adapter本身就是反射型时，使用运行时类型的adapter
        boolean searchInternal = !(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter);
        if (searchInternal || chosen instanceof ReflectiveTypeAdapterFactory.Adapter) {
            chosen = runtimeTypeAdapter;
        }
        
        chosen.write(out, value);
    }
}
