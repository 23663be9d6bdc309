/*
 * Read-only parse settings for MessageParser, built through MessageParseOptionsBuilder.
 * enableVariable decides whether variables are replaced by values or kept as their raw text.
 */
package com.dordavel.channel.plugin.android.util.message;

public class MessageParseOptions {
    private boolean enableVariable;

    public boolean isVariableEnabled() {
        return enableVariable;
    }

    public static final class MessageParseOptionsBuilder {
        private boolean enableVariable;

        private MessageParseOptionsBuilder() {

        }

        public static MessageParseOptionsBuilder create() {
            return new MessageParseOptionsBuilder();
        }

        /**
         * Copies the builder's flag into a new options object, so later builder changes do not
         * reach options already built. enableVariable is false unless it is set.
         */
        public MessageParseOptions build() {
            MessageParseOptions messageParseOptions = new MessageParseOptions();
            messageParseOptions.enableVariable = this.enableVariable;
            return messageParseOptions;
        }

        public MessageParseOptionsBuilder withEnableVariable(boolean enableVariable) {
            this.enableVariable = enableVariable;
            return this;
        }
    }
}
