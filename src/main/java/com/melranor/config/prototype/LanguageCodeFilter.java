/*
 * Matches a translation model whose language equals the given language code's value, ignoring
 * case.
 */
package com.melranor.config.prototype;

import com.annimon.stream.function.Predicate;
import com.melranor.config.prototype_models.TranslationModel;

final class LanguageCodeFilter implements Predicate<TranslationModel> {
    private final StringProvider.LangCode code;

    LanguageCodeFilter(StringProvider.LangCode code) {
        this.code = code;
    }

    @Override public boolean test(TranslationModel value) {
        return code.value.equalsIgnoreCase(value.language);
    }
}
