/*
 * Runs one preview-style composable again, chosen by caseIndex, with a Composer and changed flags
 * derived from the stored ones. Each case calls a composable that takes only a Composer and an
 * int. That shared shape lets one class cover previews across bookmark, dialog, title,
 * subscription, chat, content, notes and home screens. The second invoke() argument is unboxed and
 * ignored; only the stored changedFlags feed the call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.travu.views.subscriptionScreen.PremiumButtonKt;
import app.travu.views.subscriptionScreen.ProductCardKt;
import app.travu.views.subscriptionScreen.SmallItemKt;
import app.travu.views.subscriptionScreen.SubscriptionScreenKt;

import com.soldezo.MainActivityKt;
import com.soldezo.composables.BetaDisclaimerDialogKt;
import com.soldezo.composables.FeedbackDialogKt;
import com.soldezo.composables.TitleBarKt;
import com.soldezo.composables.TitleKt;
import com.soldezo.views.chatScreen.AIconKt;
import com.soldezo.views.chatScreen.ChatScreenKt;
import com.soldezo.views.chatScreen.ErrorMessageWithRetryKt;
import com.soldezo.views.chatScreen.LoadingBubbleKt;
import com.soldezo.views.chatScreen.MessageBubblesKt;
import com.soldezo.views.contentScreen.ContentHeaderKt;
import com.soldezo.views.contentScreen.ContentScreenKt;
import com.soldezo.views.contentScreen.NoteBottomSheetKt;
import com.soldezo.views.contentScreen.ThemeBottomSheetContentKt;
import com.soldezo.views.emptyNotesView.EmptyNotesViewKt;
import com.soldezo.views.homeScreen.ConstitutionHomeScreenKt;
import com.soldezo.views.homeScreen.HadithHomeScreenKt;
import com.soldezo.views.homeScreen.HomeScreenKt;
import com.soldezo.views.homeScreen.MainScreenItemWithIconKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewComposableLambda implements Function2 {
    // Selects which preview composable invoke() renders.
    public final int caseIndex;
    /**
     * Raw flags captured at construction; invoke() never passes them on as they are, only after
     * setting bit 0 and running them through updateChangedFlags.
     */
    public final int changedFlags;

    /**
     * Arguments come flags first and index second, the reverse of the field order; swapping them
     * selects a different preview. Example: new PreviewComposableLambda(0, 3) renders
     * GreetingPreview with updateChangedFlags(1).
     */
    public PreviewComposableLambda(int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int changedFlags = this.changedFlags;
        int caseIndex = this.caseIndex;
        // The cast throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Indices 0 to 28 each map to exactly one composable.
        switch (caseIndex) {
            case 0:
                // Every case computes the same flag value, updateChangedFlags(changedFlags | 1),
                // so a new case only needs another composable with the (Composer, int) signature.
                BookmarkScreenKt.PreviewBookmarkListScreen(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                // Cases 1 and 2 both use ComposableCaptureHelperKt, and cases 0 to 2 call classes
                // of this same package without imports.
                ComposableCaptureHelperKt.PreviewShareButton(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                // Not every target is a preview: cases 2, 5 and 19 call
                // CaptureAndShareComposableButton, BetaDisclaimerContent and LoadingBubble
                // directly.
                ComposableCaptureHelperKt.CaptureAndShareComposableButton(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                // GreetingPreview is the only target taken from MainActivityKt.
                MainActivityKt.GreetingPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                // Cases 4 and 5 both use BetaDisclaimerDialogKt: case 4 its preview, case 5 its
                // content composable.
                BetaDisclaimerDialogKt.BetaDisclaimerDialogPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                BetaDisclaimerDialogKt.BetaDisclaimerContent(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                // This FeedbackDialogPreview belongs to FeedbackDialogKt, while case 16 calls a
                // same-named function on ChatScreenKt, so the two indices are not interchangeable.
                FeedbackDialogKt.FeedbackDialogPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                TitleBarKt.TitleBarPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 8:
                // Cases 8 and 9 are two previews from TitleKt, the regular one and the empty-title
                // one.
                TitleKt.TitlePreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 9:
                TitleKt.EmptyTitlePreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 10:
                // Cases 10 to 13 all come from app.travu.views.subscriptionScreen.
                PremiumButtonKt.PremiumButtonPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 11:
                ProductCardKt.ProductCardPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 12:
                SmallItemKt.SmallItemsPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 13:
                SubscriptionScreenKt.SubscriptionScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 14:
                // Cases 14 to 20 all come from com.soldezo.views.chatScreen.
                AIconKt.AIconPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 15:
                AIconKt.AIconLightPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 16:
                ChatScreenKt.FeedbackDialogPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 17:
                ErrorMessageWithRetryKt.ErrorMessagePreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 18:
                LoadingBubbleKt.LoadingBubblePreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 19:
                LoadingBubbleKt.LoadingBubble(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 20:
                MessageBubblesKt.AIMessageBubbleWithActionsPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 21:
                // Cases 21 to 24 come from the content screen package.
                ContentHeaderKt.ContentHeaderPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 22:
                ContentScreenKt.ContentScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 23:
                NoteBottomSheetKt.PreviewNotesComponent(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 24:
                {
                    List items = ThemeBottomSheetContentKt.themes;
                    ThemeBottomSheetContentKt.ThemeBottomSheetContentPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 25:
                // Case 25's PreviewNotesScreen lives in EmptyNotesViewKt, not in the notes screen
                // package.
                EmptyNotesViewKt.PreviewNotesScreen(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 26:
                // Cases 26 to 28 and the default all come from com.soldezo.views.homeScreen.
                ConstitutionHomeScreenKt.ConstitutionHomeScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 27:
                HadithHomeScreenKt.HadithHomeScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 28:
                HomeScreenKt.HomeScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            default:
                // Reached for 29 and above and for negative indices, so an out-of-range index
                // renders this preview rather than failing.
                MainScreenItemWithIconKt.MainScreenItemPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
