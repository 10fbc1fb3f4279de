/*
 * Builds adapters that turn any Collection type into a JSON array and back. create rejects
 * non-collection types, resolves the element type from the collection's generic supertype, fetches
 * that element's adapter from Gson and a constructor for the concrete collection, and hands all
 * three to CollectionTypeAdapter. Reading fills a newly constructed collection from the array's
 * elements, and writing sends every element through a runtime-type wrapper so that each value is
 * written by the adapter for its actual class.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;

/**
 * 作用于所有collection容器的adapter工厂，用于流化或反流化collection<br>
 * 支持的容器：List,Set等<br>
 * 
 * 具体操作<br>
 * 通过GsonTypes.resolve解析元素类型，替换为实际类型<br>
 * 级联的流化及反流化由元素的TypeAdapter自身处理<br>
 * 容器内元素：由代理组件处理，用于动态查找运行时类型<br>
 */
public final class CollectionTypeAdapterFactory implements TypeAdapterFactory {
    public final ConstructorConstructor constructorConstructor;

    public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        
        Type type = typeToken.type;
        Class<? super T> rawType = typeToken.rawType;

        // Returning null tells Gson this factory does not handle the type, so the next factory
        // gets a chance.
        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        }

        GsonPreconditions.checkArgument(Collection.class.isAssignableFrom(rawType));
        
        // The result is the Collection<X> supertype with type variables filled in; for
        // ArrayList<String> it is Collection<String>, whose first type argument becomes the
        // element type.
        Type elementType = GsonTypes.resolve(type, rawType, GsonTypes.getGenericSupertype(type, rawType, Collection.class));
        
        if (elementType instanceof WildcardType) {
            elementType = ((WildcardType)elementType).getUpperBounds()[0];
        }

        Type componentType;
        
        // A raw collection gives no type arguments, so its elements fall back to Object and each
        // one is then written by its own runtime class.
        if (elementType instanceof ParameterizedType) {
            componentType = ((ParameterizedType) elementType).getActualTypeArguments()[0];
        }
        else {
            componentType = Object.class;
        }

        // element Adapter
        TypeToken<?> elementToken = new TypeToken<>(componentType);
        TypeAdapter<?> elementAdapter = gson.getAdapter(elementToken);
        
        // 获取容器对象的构造器
        ObjectConstructor<T> constructor = constructorConstructor.get(typeToken);

        @SuppressWarnings({"unchecked", "rawtypes"})
        TypeAdapter<T> result = new CollectionTypeAdapter(
                gson, 
                componentType, 
                elementAdapter, 
                constructor);
        
        return result;
    }

    /**
     * The element adapter is wrapped once at construction, so write can switch to each element's
     * runtime class without a new factory lookup.
     */
    public static final class CollectionTypeAdapter<E> extends TypeAdapter<Collection<E>> {
        public final TypeAdapterRuntimeTypeWrapper<E> elementTypeAdapter;
        public final ObjectConstructor<? extends Collection<E>> constructor;

        public CollectionTypeAdapter(
                Gson context, 
                Type elementType,
                TypeAdapter<E> elementTypeAdapter,
                ObjectConstructor<? extends Collection<E>> constructor) {
            
            this.elementTypeAdapter = new TypeAdapterRuntimeTypeWrapper<E>(
                    context, 
                    elementTypeAdapter, 
                    elementType);
            
            this.constructor = constructor;
        }

        @Override
        public Collection<E> read(JsonReader in) throws IOException {
            // 9 表示下一个标记为 null
            if (in.peek() == 9) {
                in.nextNull();
                return null;
            }

            // An empty JSON array yields an empty collection rather than null; only a JSON null
            // yields null.
            Collection<E> collection = constructor.construct();
            in.beginArray();
            while (in.hasNext()) {
                E instance = elementTypeAdapter.read(in);
                collection.add(instance);
            }
            in.endArray();
            return collection;
        }

        @Override
        public void write(JsonWriter out, Collection<E> collection) throws IOException {
            // A null collection becomes JSON null, which read turns back into null.
            if (collection == null) {
                out.nullValue();
                return;
            }

            out.beginArray();
            // Elements are written in iteration order, so the order of a Set in the output follows
            // its iterator.
            for (E element : collection) {
                elementTypeAdapter.write(out, element);
            }
            out.endArray();
            
        }
    }
}
