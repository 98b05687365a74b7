/*
 * Builds the erased upper bound of one Java type parameter whenever invoke() is called. It takes
 * the eraser from the resolver and derives a default type from the type constructor's declaration.
 * It folds that type and the classifier type's raw flag into a copy of the attributes, then hands
 * both to the eraser. All inputs are fixed at construction, so every call asks the eraser the same
 * question.
 */
package app.text;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeResolver;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser;

public final class TypeParameterErasure implements Function0 {
    public final JavaTypeResolver resolver;
    public final TypeParameterDescriptor typeParameter;
    public final JavaTypeAttributes attributes;
    public final TypeConstructor constructor;
    public final JavaClassifierType classifierType;

    public TypeParameterErasure(JavaTypeResolver resolver, TypeParameterDescriptor typeParameter, JavaTypeAttributes attributes, TypeConstructor constructor, JavaClassifierType classifierType) {
        this.resolver = resolver;
        this.typeParameter = typeParameter;
        this.attributes = attributes;
        this.constructor = constructor;
        this.classifierType = classifierType;
    }

    @Override
    public final Object invoke() {
        TypeParameterUpperBoundEraser eraser = resolver.d;
        ClassifierDescriptor declarationDescriptor = constructor.getDeclarationDescriptor();
        // A constructor with no declaration descriptor yields a null default type, which is still
        // passed to withDefaultType rather than skipped.
        SimpleType type = declarationDescriptor != null ? declarationDescriptor.getDefaultType() : null;
        JavaTypeAttributes typeAttributes = attributes.withDefaultType(type).markIsRaw(classifierType.isRaw());
        return eraser.getErasedUpperBound(typeParameter, typeAttributes);
    }
}
