/*
 * A Function0 that maps each id to a fixed value. It builds a view model factory, the list of
 * Screen object instances, serializers for the Screen sealed hierarchy or its object subclasses,
 * an AnalyticsManager, or null or FALSE. A few ids print a line to standard output. Factories,
 * serializers and managers are created anew on every invoke; nothing is cached.
 */
package app.ui;


import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import com.soldezo.Screen;
import com.soldezo.helper.AnalyticsManager;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * Returns one fixed value per id. Ids 11–17, 20–21 and 26–28 share the Unit result, and any other
 * id reaches the Unit fallback at the end.
 */
public final class ScreenSerializerProvider
implements Function0 {
    /**
     * Chooses the value that invoke() returns.
     */
    public final int id;

    public ScreenSerializerProvider(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                LocalViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE;
                // Reads the LocalViewModelStoreOwner instance but still returns null.
                return null;
            }
            case 1: {
                return new SavedStateViewModelFactory();
            }
            case 3: {
                return Unit.INSTANCE;
            }
            case 4: {
                // Collects the object instances among Screen's sealed subclasses.
                Screen.Companion companion = Screen.Companion;
                Iterable sealedSubclasses = Reflection.getOrCreateKotlinClass(Screen.class).getSealedSubclasses();
                ArrayList list = new ArrayList<>();
                for (KClass kClass : (Iterable<KClass>) sealedSubclasses) {
                    // Subclasses that are not Kotlin objects have no object instance, give null,
                    // and are left out of the list.
                    Screen objectInstance = (Screen) kClass.getObjectInstance();
                    if (objectInstance != null) {
                        list.add(objectInstance);
                    }
                }
                return list;
            }
            case 5: {
                Screen.Companion companion = Screen.Companion;
                KClass baseClass = Reflection.getOrCreateKotlinClass(Screen.class);
                // SealedClassSerializer pairs subclasses with serializers by position, so both
                // arrays must keep the same order and length. For example, index 2 is PreambleView
                // in the first and objectSerializer5 in the second.
                KClass[] subclasses = {Reflection.getOrCreateKotlinClass(Screen.Chat.class), Reflection.getOrCreateKotlinClass(Screen.Content.class), Reflection.getOrCreateKotlinClass(Screen.PreambleView.class), Reflection.getOrCreateKotlinClass(Screen.SearchView.class), Reflection.getOrCreateKotlinClass(Screen.Sections.class), Reflection.getOrCreateKotlinClass(Screen.TabBookmark.class), Reflection.getOrCreateKotlinClass(Screen.TabHome.class), Reflection.getOrCreateKotlinClass(Screen.TabNotes.class)};
                // These object serializers use the same serial names as the standalone ones in
                // cases 6 to 10, so either form encodes an object the same way.
                ObjectSerializer objectSerializer5 = new ObjectSerializer<>("com.soldezo.Screen.PreambleView", Screen.PreambleView.INSTANCE, new Annotation[0]);
                ObjectSerializer objectSerializer4 = new ObjectSerializer<>("com.soldezo.Screen.SearchView", Screen.SearchView.INSTANCE, new Annotation[0]);
                ObjectSerializer objectSerializer2 = new ObjectSerializer<>("com.soldezo.Screen.TabBookmark", Screen.TabBookmark.INSTANCE, new Annotation[0]);
                ObjectSerializer objectSerializer3 = new ObjectSerializer<>("com.soldezo.Screen.TabHome", Screen.TabHome.INSTANCE, new Annotation[0]);
                ObjectSerializer objectSerializer = new ObjectSerializer<>("com.soldezo.Screen.TabNotes", Screen.TabNotes.INSTANCE, new Annotation[0]);
                KSerializer[] serializers = {Screen.Chat.Companion.serializer(), Screen.Content.Companion.serializer(), objectSerializer5, objectSerializer4, Screen.Sections.Companion.serializer(), objectSerializer2, objectSerializer3, objectSerializer};
                // "com.soldezo.Screen" is the base serial name for the whole sealed hierarchy.
                return new SealedClassSerializer<>("com.soldezo.Screen", baseClass, subclasses, serializers, new Annotation[0]);
            }
            case 6: {
                return new ObjectSerializer<>("com.soldezo.Screen.PreambleView", Screen.PreambleView.INSTANCE, new Annotation[0]);
            }
            case 7: {
                return new ObjectSerializer<>("com.soldezo.Screen.SearchView", Screen.SearchView.INSTANCE, new Annotation[0]);
            }
            case 8: {
                return new ObjectSerializer<>("com.soldezo.Screen.TabBookmark", Screen.TabBookmark.INSTANCE, new Annotation[0]);
            }
            case 9: {
                return new ObjectSerializer<>("com.soldezo.Screen.TabHome", Screen.TabHome.INSTANCE, new Annotation[0]);
            }
            case 10: {
                return new ObjectSerializer<>("com.soldezo.Screen.TabNotes", Screen.TabNotes.INSTANCE, new Annotation[0]);
            }
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17: {
                return Unit.INSTANCE;
            }
            case 18: {
                // Printing is the only effect. Case 22 prints the same text.
                System.out.println((Object) "Premium button clicked!");
                return Unit.INSTANCE;
            }
            case 19: {
                System.out.println((Object) "Subscribed to Go Premium");
                return Unit.INSTANCE;
            }
            case 20:
            case 21: {
                return Unit.INSTANCE;
            }
            case 22: {
                System.out.println((Object) "Premium button clicked!");
                return Unit.INSTANCE;
            }
            case 23: {
                // Each call creates a separate AnalyticsManager.
                return new AnalyticsManager();
            }
            case 24: {
                return null;
            }
            case 25: {
                return Boolean.FALSE;
            }
            case 26:
            case 27:
            case 28: {
                return Unit.INSTANCE;
            }
        }
        // Id 2, which has no case of its own, also ends here.
        return Unit.INSTANCE;
    }
}
